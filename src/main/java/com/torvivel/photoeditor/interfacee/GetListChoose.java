/*
 * Callback that hands a list of strings back to its caller.
 */
package com.torvivel.photoeditor.interfacee;

import java.util.ArrayList;

public interface GetListChoose {
    void getlist(ArrayList<String> list_put);
}
