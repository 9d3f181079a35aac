package androidx.databinding;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for data binding's DataBinderMapper (databinding-runtime is not served here): a mapper
 * names the mappers it depends on.
 */
public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
