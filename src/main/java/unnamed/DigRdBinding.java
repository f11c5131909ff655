package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.quaneria.videoplayer.R;

/**
 * Binding of R.layout.dig_rd, the server-driven download dialog: it holds the logo view.
 */
public class DigRdBinding extends BaseViewBinding {
    public final ImageView logoImage;

    public DigRdBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        logoImage = root.findViewById(R.id.logoImage);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
