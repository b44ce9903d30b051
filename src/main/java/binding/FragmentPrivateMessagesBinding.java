/*
 * Builds the binding for fragment_private_messages. inflate creates the layout without attaching
 * it, adds it to the parent only on request, and hands the root to the private constructor. The
 * constructor resolves each child by id and wraps the empty_view subtree in a nested binding that
 * in turn resolves tv_setting. Every lookup uses requireViewById, so a missing id fails with an
 * exception at construction instead of leaving a null field.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import app.res4.LayoutRes;
import app.res4.ResourceIds;
import com.android.messenger.color.core.ui.views.custom.MyTextView;
import com.android.messenger.color.core.ui.views.custom.MyToolbar;
import com.android.messenger.color.core.ui.views.recycler_view.MyRecyclerView;

/** Views of fragment_private_messages, bound by PrivateMessagesFragment: the private list and its empty state. */
public final class FragmentPrivateMessagesBinding implements ViewBinding {
    public final LinearLayout root;
    public final MyToolbar toolBarMessage;
    public final MyRecyclerView conversationsList;
    /** The fast-scroll strip beside the list; only shown or hidden, so it is bound as a View. */
    public final View conversationsFastscroller;
    public final EmptyPrivateMessagesBinding emptyView;

    private FragmentPrivateMessagesBinding(LinearLayout root) {
        this.root = root;
        toolBarMessage = root.requireViewById(ResourceIds.tool_bar_message);
        conversationsList = root.requireViewById(ResourceIds.conversations_list);
        conversationsFastscroller = root.requireViewById(ResourceIds.conversations_fastscroller);
        // The view under empty_view must be a LinearLayout, since that is the type the nested
        // constructor takes.
        emptyView = new EmptyPrivateMessagesBinding(root.requireViewById(ResourceIds.empty_view));
    }

    public static FragmentPrivateMessagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // the LinearLayout cast below needs. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutRes.fragment_private_messages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentPrivateMessagesBinding((LinearLayout) root);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Views of empty_private_messages: the guide and its link to the lock settings. */
    public static final class EmptyPrivateMessagesBinding implements ViewBinding {
        public final LinearLayout root;
        public final MyTextView tvSetting;

        EmptyPrivateMessagesBinding(LinearLayout root) {
            this.root = root;
            tvSetting = root.requireViewById(ResourceIds.tv_setting);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
