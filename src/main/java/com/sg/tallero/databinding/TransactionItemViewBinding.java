/*
 * Declares the three text views of the transaction_item_view layout and the static factories that
 * create a binding for it. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout id. When no component is given, DataBindingUtil's
 * default component is used.
 */
package com.sg.tallero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sg.tallero.R;

public abstract class TransactionItemViewBinding extends androidx.databinding.ViewDataBinding {
    /**
     * dateTimeOrder and detailOrderId are marked Nullable while detailOrder is NonNull, so callers
     * should null-check the first two before use.
     */
    @Nullable
    public final android.widget.TextView dateTimeOrder;
    @NonNull
    public final android.widget.TextView detailOrder;
    @Nullable
    public final android.widget.TextView detailOrderId;

    /**
     * _localFieldCount goes straight to the superclass. The constructor only stores the views
     * handed in by the subclass.
     */
    protected TransactionItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView dateTimeOrder, android.widget.TextView detailOrder, android.widget.TextView detailOrderId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateTimeOrder = dateTimeOrder;
        this.detailOrder = detailOrder;
        this.detailOrderId = detailOrderId;
    }

    @NonNull
    public static TransactionItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is non-null it supplies layout params for the inflated view, and attachToRoot
        // true also adds the view to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransactionItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument assumes transaction_item_view resolves to this binding type.
        return androidx.databinding.ViewDataBinding.<TransactionItemViewBinding>inflateInternal(inflater, R.layout.transaction_item_view, root, attachToRoot, component);
    }

    @NonNull
    public static TransactionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransactionItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false flag return a detached view with no parent layout params
        // applied.
        return androidx.databinding.ViewDataBinding.<TransactionItemViewBinding>inflateInternal(inflater, R.layout.transaction_item_view, null, false, component);
    }

    public static TransactionItemViewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TransactionItemViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast without a check, so a view whose layout id maps to a different
        // binding type would fail here with ClassCastException.
        return (TransactionItemViewBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.transaction_item_view);
    }
}
