/*
 * Holds the int ids of animation resources, as its class comment says, as compile-time constants
 * that code can pass wherever an animation resource id is expected.
 */
package unnamed;

/**
 * 动画资源Id
 */
public final class AnimRes {
    /**
     * Values run one apart from 0x7f040000 to 0x7f04000f, one per field, so no two fields share an
     * id.
     */
    public static final int popup_window_collapse_anim = 0x7f040000;
    public static final int popup_window_expand_anim = 0x7f040001;
    public static final int popup_window_h_collapse_anim = 0x7f040002;
    public static final int popup_window_h_expand_anim = 0x7f040003;
    public static final int rotate_animation = 0x7f040004;
    public static final int slide_from_right = 0x7f040005;
    public static final int slide_hold = 0x7f040006;
    public static final int slide_in_bottom = 0x7f040007;
    public static final int slide_in_top = 0x7f040008;
    public static final int slide_out_bottom = 0x7f040009;
    public static final int slide_out_right = 0x7f04000a;
    public static final int slide_out_top = 0x7f04000b;
    public static final int umeng_fb_slide_in_from_left = 0x7f04000c;
    public static final int umeng_fb_slide_in_from_right = 0x7f04000d;
    public static final int umeng_fb_slide_out_from_left = 0x7f04000e;
    public static final int umeng_fb_slide_out_from_right = 0x7f04000f;
}
