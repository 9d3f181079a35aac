package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

/**
 * Stand-in for databinding-adapters' mapper (not served here): it depends on no other mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
