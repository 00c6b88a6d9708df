/*
 * Base ViewModel whose constructor fills model from the subclass's createModel(); when that
 * returns null, model stays null.
 */
package com.proxy.gsougreen.base.mvp;

import androidx.lifecycle.ViewModel;

/**
 * 基础ViewModel
 */
public abstract class BaseViewModel<M extends Model> extends ViewModel {

    protected M model;

    public BaseViewModel() {
        if (createModel() != null) {
            model = createModel();
        }
    }

    /**
     * Model实例
     *
     * @return Model实例
     */
    protected abstract M createModel();

}
