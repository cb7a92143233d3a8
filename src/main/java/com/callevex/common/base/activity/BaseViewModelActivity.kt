/*
 * Gets the view model from the subclass's second generic type argument and wires its effects and
 * states to the screen. Base effects drive toasts and the loading dialog, and state events go to
 * onViewModelState. All of this happens before super.onCreate, so viewModel is ready when
 * BaseActivity calls initData and initView.
 */
package com.callevex.common.base.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.callevex.common.base.mvi.BaseViewModel
import com.callevex.common.extension.observeEvent
import com.callevex.common.utils.CustomToastUtil
import java.lang.reflect.ParameterizedType
import androidx.viewbinding.ViewBinding

abstract class BaseViewModelActivity<VB : ViewBinding, M : BaseViewModel<*, *>, State> :
    BaseActivity<VB>() {

    protected lateinit var viewModel: M

    /**
     * For Foo : BaseViewModelActivity<FooBinding, FooViewModel, FooState>, argument 1 is
     * FooViewModel; if the direct superclass is not parameterized the cast of null throws.
     */
    private fun initViewModel() {
        @Suppress("UNCHECKED_CAST")
        val vmClass = (this.javaClass.genericSuperclass as? ParameterizedType)
            ?.actualTypeArguments?.getOrNull(1) as Class<M>
        this.viewModel = ViewModelProvider(this)[vmClass]
    }

    private fun observeBaseState() {
        // Toast effects are always shown with the ERROR type.
        this.viewModel.baseState.observeEvent(this) { effect ->
            when (effect) {
                is BaseViewModel.ViewEffect.ShowToast -> {
                    CustomToastUtil.showToast(effect.message, CustomToastUtil.Type.ERROR)
                }

                is BaseViewModel.ViewEffect.ShowLoading -> {
                    showLoading(effect.isCancelable)
                }

                is BaseViewModel.ViewEffect.HideLoading -> {
                    dismissLoading()
                }
            }
        }
    }

    private fun observeViewModelState() {
        this.viewModel.observerStateEvent(this) { state ->
            @Suppress("UNCHECKED_CAST")
            onViewModelState(state as State)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initViewModel()
        observeBaseState()
        observeViewModelState()
        // Runs last so the view model exists before BaseActivity's onCreate calls initData and
        // initView.
        super.onCreate(savedInstanceState)
    }

    abstract fun onViewModelState(state: State)
}
