// Stand-in for androidx.databinding's DataBindingUtil: inflates or binds a processed layout through
// the merged mapper.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static DataBinderMapper sMapper;

    private static synchronized DataBinderMapper mapper() {
        if (sMapper == null) sMapper = new DataBinderMapperImpl();
        return sMapper;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Only the last child is bound; the library binds every view the inflation added to the
        // parent, passing them together when there are several.
        if (attachToParent) view = parent.getChildAt(parent.getChildCount() - 1);
        return bind(null, view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(null, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        T binding = (T) ViewDataBinding.getBinding(root);
        if (binding != null) return binding;
        Object tag = root.getTag();
        int layoutId = tag instanceof String ? mapper().getLayoutId((String) tag) : 0;
        if (layoutId == 0) throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        return bind(null, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) mapper().getDataBinder(bindingComponent, root, layoutId);
    }
}
