package com.callevex.common.dsbridge;

/**
 * Given to an asynchronous bridge method: complete sends its result back to the page's callback.
 */
public interface CallbackHandler<T> {

    void complete(T result);
}
