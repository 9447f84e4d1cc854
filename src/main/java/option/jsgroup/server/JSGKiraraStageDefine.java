/*
 * Holds the application name constant for kirarastage.
 */
package option.jsgroup.server;

public class JSGKiraraStageDefine
{
	/**
	 * kirarastageのアプリケーション名称です。
	 */
	public static final String APP_NAME = "kirarastage";
}
