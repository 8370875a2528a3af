/*
 * Callback that reports one integer position to its listener.
 */
package com.torvivel.photoeditor.interfacee;

public interface GetPositionListener {
    void getPostion(int position);
}
