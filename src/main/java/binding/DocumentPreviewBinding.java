package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.MultiTypeBinding;
import app.conversation.binding.MultiLayoutBinding;

/**
 * Views of item_attachment_document_preview: a file picked for the message being written, shown
 * by [documentAttachmentHolder], with its remove button in [content].
 */
public final class DocumentPreviewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MultiLayoutBinding documentAttachmentHolder;
    public final MultiTypeBinding content;

    public DocumentPreviewBinding(ConstraintLayout root, MultiLayoutBinding documentAttachmentHolder, MultiTypeBinding content) {
        this.root = root;
        this.documentAttachmentHolder = documentAttachmentHolder;
        this.content = content;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
