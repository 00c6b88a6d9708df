/*
 * Empty common parent for the app's view models, adding no behaviour.
 */
package com.tt.txjsq.base

import androidx.lifecycle.ViewModel

abstract class BaseViewModel:ViewModel() {

}
