/* Part of the EasyPhotos stand-in (see com.huantansheng.easyphotos.EasyPhotos): the image loader an album is given. */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
