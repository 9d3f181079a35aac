/*
 * Holds integer identifiers for string resources as static fields, so code can refer to each
 * string by name. The class only declares the fields, and its static initializer assigns each one
 * exactly once when the class is first initialized.
 */
package androidx.appcompat;

/**
 * Both final and given only a private constructor, so it can be neither subclassed nor
 * instantiated and is reached only through its static fields.
 */
public final class R$string
{

    /**
     * These blank finals get no initializer here, so they are not compile-time constants. As a
     * result they cannot be used as switch case labels, and other classes read them at run time
     * rather than inlining their values.
     */
    public static final int abc_action_bar_home_description;
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description;
    public static final int abc_action_mode_done;
    public static final int abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application;
    public static final int abc_capital_off;
    public static final int abc_capital_on;
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    public static final int abc_search_hint;
    public static final int abc_searchview_description_clear;
    public static final int abc_searchview_description_query;
    public static final int abc_searchview_description_search;
    public static final int abc_searchview_description_submit;
    public static final int abc_searchview_description_voice;
    public static final int abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description;
    public static final int search_menu_title;

    /**
     * Every field must be assigned once in this block, or the class does not compile. The values
     * climb by one, from 2131558400 up to 2131558426, in the same order as the declarations.
     */
    static 
    {
        abc_action_bar_home_description = 2131558400;
        abc_action_bar_up_description = 2131558401;
        abc_action_menu_overflow_description = 2131558402;
        abc_action_mode_done = 2131558403;
        abc_activity_chooser_view_see_all = 2131558404;
        abc_activitychooserview_choose_application = 2131558405;
        abc_capital_off = 2131558406;
        abc_capital_on = 2131558407;
        abc_menu_alt_shortcut_label = 2131558408;
        abc_menu_ctrl_shortcut_label = 2131558409;
        abc_menu_delete_shortcut_label = 2131558410;
        abc_menu_enter_shortcut_label = 2131558411;
        abc_menu_function_shortcut_label = 2131558412;
        abc_menu_meta_shortcut_label = 2131558413;
        abc_menu_shift_shortcut_label = 2131558414;
        abc_menu_space_shortcut_label = 2131558415;
        abc_menu_sym_shortcut_label = 2131558416;
        abc_prepend_shortcut_label = 2131558417;
        abc_search_hint = 2131558418;
        abc_searchview_description_clear = 2131558419;
        abc_searchview_description_query = 2131558420;
        abc_searchview_description_search = 2131558421;
        abc_searchview_description_submit = 2131558422;
        abc_searchview_description_voice = 2131558423;
        abc_shareactionprovider_share_with = 2131558424;
        abc_shareactionprovider_share_with_application = 2131558425;
        abc_toolbar_collapse_description = 2131558426;
        // This value falls outside that consecutive run: it is 2131558481 rather than the next
        // number, 2131558427.
        search_menu_title = 2131558481;
    }

    /**
     * Blocks construction of this holder.
     */
    private R$string() {}
}
