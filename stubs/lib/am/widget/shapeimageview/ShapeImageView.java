/*
 * Stand-in for ShapeImageView (am.widget.shapeimageview, AlexMofer's ProjectX; not served): an
 * ImageView, which is all the app uses of it (a layout view and a Glide target). Its R class is
 * the one the first commit holds.
 */
package am.widget.shapeimageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ShapeImageView extends AppCompatImageView {

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
