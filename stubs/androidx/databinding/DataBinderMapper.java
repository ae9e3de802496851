/*
 * Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which no
 * registry here serves. Only what the app's binding classes and mappers call.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /**
     * Always null here; in the library this overload is abstract.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }

    public abstract int getLayoutId(String tag);

    public String convertBrIdToString(int id) {
        return null;
    }

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
