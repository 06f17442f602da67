/* Stand-in for the installer runtime that loads the install script: it keeps what the script
 * sets and does no installing of its own. */

package com.zerog.ia.installer.util.magicfolders;

import java.util.Hashtable;

/**
 * A folder the installer names by an id; get gives one shared instance per id.
 */
public class MagicFolder {

  private static Hashtable folders = new Hashtable();

  public static synchronized MagicFolder get(int id) {
    Integer key = new Integer(id);
    MagicFolder folder = (MagicFolder) folders.get(key);
    if (folder == null) {
      switch (id) {
        case 992: folder = new UserMagicFolder1MF(); break;
        case 991: folder = new UserMagicFolder2MF(); break;
        case 158: folder = new ShortcutsMF(); break;
        case 994: folder = new UserHomeMF(); break;
        case 16: folder = new DesktopMF(); break;
        case 157: folder = new SystemDriveRootMF(); break;
        case 155: folder = new InstallDirMF(); break;
        default: return null;
      }
      folders.put(key, folder);
    }
    return folder;
  }
}
