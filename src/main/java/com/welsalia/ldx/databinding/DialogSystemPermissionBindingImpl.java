/*
 * Finds the three buttons by id at construction and does nothing else: no variable is accepted, no
 * field is watched, and hasPendingBindings is always false.
 */
package com.welsalia.ldx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welsalia.ldx.R;

public class DialogSystemPermissionBindingImpl extends DialogSystemPermissionBinding {

    public DialogSystemPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Each lookup's result is inferred as Button, so a missing id gives null and a view of
        // another class fails with ClassCastException.
        super(bindingComponent, root, 0, root.findViewById(R.id.btnCancel), root.findViewById(R.id.btnVip),
                root.findViewById(R.id.btnConfirm));
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
