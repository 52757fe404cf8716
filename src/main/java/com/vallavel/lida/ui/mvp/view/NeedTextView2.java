/*
 * Receives a NeedTextAnswer through one callback and a NeedTextDemo through three: plain, result
 * and error. The implementer therefore picks its handling by which method is called, not by
 * inspecting the object.
 */
package com.vallavel.lida.ui.mvp.view;

import com.vallavel.lida.ui.mvp.model.NeedTextAnswer;
import com.vallavel.lida.ui.mvp.model.NeedTextDemo;
import com.tellelia.common.mvp.BaseActivity;

public interface NeedTextView2 extends BaseActivity {

  public abstract void showTextAnswer(NeedTextAnswer needTextAnswer);

  public abstract void showTextDemo(NeedTextDemo needTextDemo);

  public abstract void showTextDemoResult(NeedTextDemo needTextDemo);

  public abstract void showTextDemoError(NeedTextDemo needTextDemo);
}
