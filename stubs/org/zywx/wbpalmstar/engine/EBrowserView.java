package org.zywx.wbpalmstar.engine;

/**
 * Stand-in for the hybrid-app engine's browser view, which is not here: a plain class that the plug-in is handed.
 */
public class EBrowserView {
}
