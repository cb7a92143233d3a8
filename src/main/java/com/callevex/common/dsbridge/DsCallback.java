/*
 * Generic one-method callback that receives a single result of type T.
 */
package com.callevex.common.dsbridge;

/** @noinspection unused*/
public interface DsCallback<T>{

    void onResult(T _t);
}
