package app.billing;

import com.hk.draberex.ads.billing.models.AppProduct;

import java.util.function.Function;

/**
 * Kind 0 copies an AppProduct with the type forced to 1, keeping id, title, name, description and
 * consume type. Any other kind never returns normally.
 */
public final class ProductCopyMapper implements Function {
    public final int kind;

    public ProductCopyMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Copy the product as an in-app product
                AppProduct product = (AppProduct) obj;
                return new AppProduct(product.getProductId(), product.getTitle(), product.getName(), product.getDescription(), 1, product.getConsumeType());
            default:
                com.google.android.gms.internal.play_billing.a_2.v(obj);
                throw null;
        }
    }
}
