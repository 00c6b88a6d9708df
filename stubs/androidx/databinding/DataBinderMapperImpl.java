// Stand-in for the mapper that databinding generates for the app: it merges the mappers of the
// app's two code bases (found by name, so either may be missing from the build) and their
// dependencies, and asks each in turn.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private final List<DataBinderMapper> mappers = new ArrayList<>();

    DataBinderMapperImpl() {
        for (String name : new String[] {"com.proxy.gsougreen.DataBinderMapperImpl", "com.tt.txjsq.DataBinderMapperImpl"}) {
            try {
                // A mapper class that cannot be found or built is skipped silently here, whereas
                // the generated class constructs each module's mapper directly in its constructor.
                add((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException ignored) {
                // that code base is not in this build
            }
        }
    }

    private void add(DataBinderMapper mapper) {
        for (DataBinderMapper known : mappers) {
            if (known.getClass() == mapper.getClass()) return;
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) add(dependency);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) return binding;
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) return binding;
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) return layoutId;
        }
        return 0;
    }
}
