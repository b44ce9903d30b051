package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.MultiTypeBinding;
import com.android.messenger.color.core.ui.views.custom.MyTextView;
import com.android.messenger.color.core.ui.views.custom.MyToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of fragment_choose_font_size, bound by ChooseFontFragment: the toolbar, the text
 * [preview] that shows the chosen font and size, the font / size tabs with their pager and the
 * apply button.
 */
public final class ChooseFontBinding implements ViewBinding {
    public final LinearLayout root;
    public final MyTextView btnApply;
    public final MultiTypeBinding preview;
    public final TabLayout tabLayout;
    public final MyToolbar toolbar;
    public final ViewPager2 viewPager;

    public ChooseFontBinding(LinearLayout root, MyTextView btnApply, MultiTypeBinding preview,
            TabLayout tabLayout, MyToolbar toolbar, ViewPager2 viewPager) {
        this.root = root;
        this.btnApply = btnApply;
        this.preview = preview;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
