package am.widget.shapeimageview;

public final class R {
  private R() {}

  public static final class attr {
    public static final int sivBorderColor = 2130969556;
    public static final int sivBorderWidth = 2130969557;
    public static final int sivForeground = 2130969558;
    public static final int sivHeightScale = 2130969559;
    public static final int sivRoundRectRadius = 2130969560;
    public static final int sivScaleTarget = 2130969561;
    public static final int sivShape = 2130969562;
    public static final int sivWidthScale = 2130969563;

    private attr() {}
  }

  public static final class id {
    public static final int Circle = 2131296264;
    public static final int RoundRect = 2131296274;
    public static final int expand = 2131296643;
    public static final int height = 2131296715;
    public static final int inside = 2131296755;
    public static final int width = 2131297556;

    private id() {}
  }

  public static final class styleable {
    public static final int ShapeImageView_sivBorderColor = 0;

    public static final int ShapeImageView_sivBorderWidth = 1;

    public static final int ShapeImageView_sivForeground = 2;

    public static final int ShapeImageView_sivHeightScale = 3;

    public static final int ShapeImageView_sivRoundRectRadius = 4;

    public static final int ShapeImageView_sivScaleTarget = 5;

    public static final int ShapeImageView_sivShape = 6;

    public static final int ShapeImageView_sivWidthScale = 7;

    public static final int[] ShapeImageView = new int[] {
      2130969556, 2130969557, 2130969558, 2130969559, 
      2130969560, 2130969561, 2130969562, 2130969563
    };

    private styleable() {}
  }
}
