/*
 * Holds the application name constant for kinoki3.
 */
package option.jsgroup.server;

public class JSGKinoki3Define
{
	/**
	 * kinoki3のアプリケーション名称です。
	 */
	public static final String APP_NAME = "kinoki3";
}
