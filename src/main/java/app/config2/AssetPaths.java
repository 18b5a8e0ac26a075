/*
 * Builds storage paths under the directory from GameBootstrap.getFilesDirPath(): a fixed "upd/"
 * folder, and folders named from the MD5 of a key string passed through GameBootstrap.extractCode.
 */
package app.config2;

import org.cocos2dx.lib.Cocos2dxHelper;

import replan.edit_line.Toneanswer_mode;
import replan.edit_line.GameBootstrap;

/**
 * 资源文件路径
 */
public class AssetPaths {
    public static String getAssetsRoot() {
        return getBaseDir() + GameBootstrap.extractCode(Cocos2dxHelper.getMd5(Toneanswer_mode.syndromevertically() + "_" + "virtualAssetsVersion"));
    }

    public static String getBaseDir() {//base dir，基本资源文件夹的 path
        return GameBootstrap.getFilesDirPath();
    }

    /**
     * The temp flag appends "forTemp" to the hashed key. Unlike getAssetsRoot, the returned path
     * ends with '/'.
     */
    public static String getVirtualAssetDir(int index, boolean temp) {
        return getBaseDir() + GameBootstrap.extractCode(Cocos2dxHelper.getMd5("virtual.local.assets." + index + (temp ? "forTemp" : ""))) + '/';
    }

    public static String getUpdateDir() {
        return getBaseDir() + "upd/";
    }
}
