/*
 * Registers the app's binding mapper with the merged mapper when constructed, so lookups reach the
 * app's layout table.
 */
package androidx.databinding;

/**
 * DataBindingUtil creates this class by name in its static initialiser; the data-binding compiler
 * normally writes it. It hands every lookup to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.sg.tallero.DataBinderMapperImpl());
    }
}
