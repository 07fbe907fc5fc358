/*
 * Holds three consecutive int resource id constants, as its class comment says.
 */
package unnamed;

/**
 * 资源Id
 */
public final class IdRes {
    public static final int search_home_fragment_name = 0x7f070000;
    public static final int switch_resolu = 0x7f070001;
    public static final int tab_attention = 0x7f070002;
}
