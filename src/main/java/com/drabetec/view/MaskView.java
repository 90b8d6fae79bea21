/*
 * Draws a scan-frame mask over the image: a centred rectangle with a thin outline, translucent
 * white bands covering everything outside it, and blue L-shaped marks at its four corners. The
 * constructor fixes the screen size and a default rectangle. setCenterRect and clearCenterRect
 * replace or drop that rectangle. onDraw paints the mask only while a rectangle is set.
 */
package com.drabetec.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.drabetec.bean.CollectInfoInstance;
import com.drabetec.util.DisplayUtil;

public class MaskView extends ImageView {
    private Paint mLinePaint;
    private Paint mAreaPaint;
    private Rect mCenterRect = null;
    private Paint mCornerPaint;
    /**
     * Both sizes come from CollectInfoInstance, or from DisplayUtil when either is missing or not
     * positive. They bound the mask bands in onDraw, so the bands follow the screen size, not the
     * view's own size.
     */
    int heightScreen;//屏幕高度
    int widthScreen;//屏幕宽度

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        if (CollectInfoInstance.getInstance() != null){
            heightScreen = CollectInfoInstance.getInstance().getsHeight();
            widthScreen = CollectInfoInstance.getInstance().getsWidth();
        }
        if (heightScreen <= 0 || widthScreen <= 0){
            Point point = DisplayUtil.getScreenMetrics(context);
            heightScreen = point.y;
            widthScreen = point.x;
        }
        //画居中的扫描框
        int top = (int) (0.25 * heightScreen);
        int bottom = (int) (0.75 * heightScreen);
        int left = (int) ((widthScreen - 0.32 * heightScreen) / 2.0);
        // The frame spans the middle half of the height and is 0.32 of the height wide, centred
        // horizontally. For example, at 1080x1920: top=480, bottom=1440, width 614.4,
        // left=(int)232.8=232, right=(int)846.4=846.
        mCenterRect = new Rect(left, top, (int) (left + 0.32 * heightScreen), bottom);
    }

    private void initPaint() {
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setAlpha(50);
        mLinePaint.setAntiAlias(true);

        mAreaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAreaPaint.setColor(Color.WHITE);
        mAreaPaint.setStyle(Paint.Style.FILL);
        mAreaPaint.setAlpha(128);

        mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCornerPaint.setColor(Color.parseColor("#0788ca"));

        mLinePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * postInvalidate lets this be called from a non-UI thread. The given rectangle is used as-is
     * in view coordinates.
     */
    public void setCenterRect(Rect rect) {
        this.mCenterRect = rect;
        postInvalidate();
    }

    /**
     * After this, the next onDraw draws only the image.
     */
    public void clearCenterRect(Rect rect) {
        this.mCenterRect = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // With no rectangle set, neither the mask nor the corners are drawn.
        if (mCenterRect == null) {
            return;
        }
        canvas.drawRect(mCenterRect, mLinePaint);

        // 非扫描框镂空区域为白色透明
        canvas.drawRect(0, 0, widthScreen, mCenterRect.top, mAreaPaint);
        // The bands above, below, left and right of the frame together cover the screen outside
        // it. The ±1 offsets keep them off the frame's edge.
        canvas.drawRect(0, mCenterRect.bottom + 1, widthScreen, heightScreen, mAreaPaint);
        canvas.drawRect(0, mCenterRect.top, mCenterRect.left - 1, mCenterRect.bottom + 1, mAreaPaint);
        canvas.drawRect(mCenterRect.right + 1, mCenterRect.top, widthScreen, mCenterRect.bottom + 1, mAreaPaint);
        //扫描框四个角
        canvas.drawRect(mCenterRect.left, mCenterRect.top, mCenterRect.left + 40, mCenterRect.top + 10, mCornerPaint);
        // Each corner is two bars, 40 px long and 10 px thick, drawn inside the frame to form an
        // L.
        canvas.drawRect(mCenterRect.right - 40, mCenterRect.top, mCenterRect.right, mCenterRect.top + 10, mCornerPaint);

        canvas.drawRect(mCenterRect.left, mCenterRect.top, mCenterRect.left + 10, mCenterRect.top + 40, mCornerPaint);
        canvas.drawRect(mCenterRect.right - 10, mCenterRect.top, mCenterRect.right, mCenterRect.top + 40, mCornerPaint);

        canvas.drawRect(mCenterRect.left, mCenterRect.bottom - 10, mCenterRect.left + 40, mCenterRect.bottom, mCornerPaint);
        canvas.drawRect(mCenterRect.right - 40, mCenterRect.bottom - 10, mCenterRect.right, mCenterRect.bottom, mCornerPaint);

        canvas.drawRect(mCenterRect.left, mCenterRect.bottom - 40, mCenterRect.left + 10, mCenterRect.bottom, mCornerPaint);
        canvas.drawRect(mCenterRect.right - 10, mCenterRect.bottom - 40, mCenterRect.right, mCenterRect.bottom, mCornerPaint);
    }
}
