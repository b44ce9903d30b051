package app.billing;

import com.google.gson.Gson;
import com.hk.draberex.ads.billing.models.AppProduct;

import java.util.function.Function;

/**
 * Kind 0 copies an AppProduct with the type forced to 1, keeping id, title, name, description and
 * consume type. Any other kind reads a subscription entry and forces the type to 2.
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
                // Subscription entries arrive as untyped Gson maps: read them as an AppProduct and
                // copy it with the type forced to 2.
                Gson gson = new Gson();
                AppProduct subs = gson.fromJson(gson.toJsonTree(obj), AppProduct.class);
                return new AppProduct(subs.getProductId(), subs.getTitle(), subs.getName(), subs.getDescription(), 2, subs.getConsumeType());
        }
    }
}
