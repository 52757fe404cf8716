/*
 * Declares an empty type with no fields or methods, so its instances carry no data.
 */
package com.vallavel.lida.ui.mvp.model;

public class MsgMission {
}
