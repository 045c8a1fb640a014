package com.garvevo.views.citypickerult;

/**
 * 用以控制对话框的显示和隐藏
 */
public interface CanShow {
	/**
	 * 设置类型
	 */
	public void setType(int type);
	/**
	 * 显示
	 */
	public void show();
	/**
	 * 隐藏
	 */
	public void hide();
	/**
	 * 是否显示
	 */
	public boolean isShow();
}
