/*
 * Exposes three integer resource ids, named as fragment view tag keys, as public static fields.
 */
package app.fragment.tags;

public abstract class FragmentViewTags {

    public static int fragment_container_view_tag = 2131362533;
    public static int special_effects_controller_view_tag = 2131363541;
    public static int visible_removing_fragment_view_tag = 2131363867;
}
