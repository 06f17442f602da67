/*
 * Builds the whole installer definition for a documentation package in one static call and returns
 * its root Installer. loadScript sets up pre-install actions that fill installer variables and ask
 * for a folder, each gated by platform or value rules. It then adds post-install custom actions,
 * the shortcut and install folders, one install set holding one bundle that copies filtered files,
 * and the wizard steps. Finally it links everything into a visual tree and an install tree.
 * ProgressMonitor gets the total increment count and the script identifier first, then one tick
 * per configuration stage. Any Throwable during construction is printed and makes the result null,
 * so callers must check for null before use.
 */
import com.zerog.ia.installer.Action;
import com.zerog.ia.installer.Billboard;
import com.zerog.ia.installer.GhostDirectory;
import com.zerog.ia.installer.InstallBundle;
import com.zerog.ia.installer.InstallSet;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.Rule;
import com.zerog.ia.installer.actions.ChooseFolder;
import com.zerog.ia.installer.actions.CustomAction;
import com.zerog.ia.installer.actions.EditVariableTable;
import com.zerog.ia.installer.actions.GetRegEntry;
import com.zerog.ia.installer.actions.InstallDirCont;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.rules.CompareVariable;
import com.zerog.ia.installer.rules.PlatformChk;
import com.zerog.ia.installer.steps.ChooseInstallSet;
import com.zerog.ia.installer.steps.ChooseJavaVM;
import com.zerog.ia.installer.steps.ImportantNote;
import com.zerog.ia.installer.steps.InstallComplete;
import com.zerog.ia.installer.steps.InstallDir;
import com.zerog.ia.installer.steps.InstallProgress;
import com.zerog.ia.installer.steps.Intro;
import com.zerog.ia.installer.steps.LicenseAgr;
import com.zerog.ia.installer.steps.ShortcutLoc;
import com.zerog.ia.installer.util.BindingWin32;
import com.zerog.ia.installer.util.ProgressMonitor;
import com.zerog.ia.installer.util.magicfolders.DesktopMF;
import com.zerog.ia.installer.util.magicfolders.InstallDirMF;
import com.zerog.ia.installer.util.magicfolders.MagicFolder;
import com.zerog.ia.installer.util.magicfolders.ShortcutsMF;
import com.zerog.ia.installer.util.magicfolders.SystemDriveRootMF;
import com.zerog.ia.installer.util.magicfolders.UserHomeMF;
import com.zerog.ia.installer.util.magicfolders.UserMagicFolder1MF;
import com.zerog.ia.installer.util.magicfolders.UserMagicFolder2MF;

import java.util.Vector;

/**
 * Has no instance state: every member is static, so loadScript is called on the class. The version
 * fields, the increment count and the script identifier are initialized during class
 * initialization, before loadScript can run.
 */
public class InstallScript
{


//---------------------------------------------------------------------------
//    Class Variables
//---------------------------------------------------------------------------

    public static String scriptVersion = "3.0 Enterprise Edition";
    /**
     * The major and minor parts agree with the leading "3.0" of scriptVersion. None of these
     * fields is final, so any class with access may reassign them.
     */
    public static int majorVersion = 3;
    public static int minorVersion = 0;
    public static int revisionVersion = -1;


//---------------------------------------------------------------------------
//    loadScript()
//---------------------------------------------------------------------------

    public static Installer loadScript()
    {

        // All configuration below runs inside this one try block. The first failure anywhere, such
        // as a ClassCastException from a MagicFolder lookup, skips every later step and goes to
        // the catch block, which returns null instead of a partly built installer.
        try
        {

            // This must come before any updateScriptIncrement call, so the monitor knows the total
            // up front. numIncrements is declared after this method, but as a static field it is
            // set during class initialization and already holds 55 here.
            ProgressMonitor.setNumberOfScriptIncrements(numIncrements);

            // Links the progress reporting to this script through scriptID, the other static field
            // set at class initialization.
            ProgressMonitor.setScriptIdentifier(scriptID);


            //
            // Instantiate the Installer.
            //

            Installer installer = new Installer();


            //
            // Build the individual pieces of the installer.
            //

            InstallSet installSet = new InstallSet();

            // Only one install set and one install bundle are created. They are configured later
            // and nested as installSet, then installBundle, in the install tree near the end.
            InstallBundle installBundle = new InstallBundle();

            // directory4 and directory5 are later pointed at the install folder and at the user
            // magic folder 1 object. Both are added only as visual children of the installer,
            // never as install children.
            GhostDirectory directory4 = new GhostDirectory();

            GhostDirectory directory5 = new GhostDirectory();

            // directory6 does the filtered copying of the doc content. It becomes an install child
            // of the bundle and a visual child of directory5.
            InstallDirCont directory6 = new InstallDirCont();

            // The steps, intro through installComplete, are configured further down and added to
            // the installer as visual children in this same order.
            Intro intro = new Intro();

            // The license, note, folder, shortcut, VM and install set steps created here are
            // configured later with setEnabled(false), so they stay in the tree but are switched
            // off.
            LicenseAgr licenseAgr = new LicenseAgr();

            ImportantNote importantNote = new ImportantNote();

            InstallDir installDir = new InstallDir();

            ShortcutLoc shortcutLoc = new ShortcutLoc();

            ChooseJavaVM chooseJavaVM = new ChooseJavaVM();

            ChooseInstallSet chooseInstallSet = new ChooseInstallSet();

            InstallProgress installProgress = new InstallProgress();

            InstallComplete installComplete = new InstallComplete();

            // The billboard ends up in both trees: a visual child of the installer and an install
            // child of the bundle.
            Billboard billboard = new Billboard();

            // First progress tick, taken once every top-level object exists but before any of them
            // is configured.
            ProgressMonitor.updateScriptIncrement();


            //
            // Define the Post Install Actions for the installation.
            //

            Vector postInstallActions = new Vector();



            //
            // Action #0, : com.borland.install.iacc.DOS2Unix
            //

            Action action = new CustomAction();

            ((CustomAction)action).setClientClassFullName("com.borland.install.iacc.DOS2Unix");

            ((CustomAction)action).setREF(0);

            ((CustomAction)action).setCodeArchive("C:\\install\\src\\CustomCode\\jbcc.jar");

            // setShouldUninstall(true) is called on each custom action and each EditVariableTable
            // action in this script, but not on the panel and ChooseFolder actions.
            action.setShouldUninstall(true);

            ProgressMonitor.updateScriptIncrement();


            //
            // Attributes of the Rule for is there Unix
            //

            Rule rule = new PlatformChk();

            // This rule confines the DOS2Unix action to the eleven Unix-like names below and
            // excludes the three Windows names, Mac OS and OS/2.
            rule.setEnabled(true);

            rule.setResult("");

            rule.setDescription("");


            //
            // Install On Unix
            //

            Vector installOn = new Vector();

            // The same eleven Unix-like names, ending with "Unlisted Platforms", recur in every
            // Unix-only rule below. Each rule gets its own new Vector, so editing one list leaves
            // the others unchanged.
            installOn.addElement("Solaris");

            installOn.addElement("SunOS");

            installOn.addElement("HP-UX");

            installOn.addElement("Linux");

            installOn.addElement("AIX");

            installOn.addElement("Irix");

            installOn.addElement("DG-UX");

            installOn.addElement("Compaq's Digital UNIX");

            installOn.addElement("FreeBSD");

            installOn.addElement("Rhapsody");

            installOn.addElement("Unlisted Platforms");

            ((PlatformChk)rule).setInstallOnPlatformList(installOn);


            //
            // Do Not Install On Win/Mac/OS2
            //

            Vector doNotInstallOn = new Vector();

            // The exclusion list mirrors the install list: the three Windows names plus Mac OS and
            // OS/2, which makes five names.
            doNotInstallOn.addElement("Windows 95");

            doNotInstallOn.addElement("Windows 98");

            doNotInstallOn.addElement("Windows NT");

            doNotInstallOn.addElement("Mac OS");

            doNotInstallOn.addElement("OS/2");

            ((PlatformChk)rule).setDoNotInstallOnPlatformList(doNotInstallOn);



            // Tick after the first platform rule is fully built and before it is attached to its
            // action.
            ProgressMonitor.updateScriptIncrement();


            //
            // Add rule to the action
            //

            action.addRule(rule);


            //
            // Add the action to the Post Install Actions
            //

            postInstallActions.addElement(action);



            //
            // Action #1, : com.borland.install.iacc.CopyFiles
            //

            action = new CustomAction();

            ((CustomAction)action).setClientClassFullName("com.borland.install.iacc.CopyFiles");

            ((CustomAction)action).setREF(1);

            ((CustomAction)action).setCodeArchive("C:\\install\\src\\CustomCode\\jbcc.jar");

            // No rule is attached to this second post-install action, so, unlike DOS2Unix, this
            // script limits it to no platform.
            action.setShouldUninstall(true);

            ProgressMonitor.updateScriptIncrement();


            //
            // Add the action to the Post Install Actions
            //

            postInstallActions.addElement(action);


            //
            // Add the Post Install Actions to the installer

            installer.setPostInstallActions(postInstallActions);

            installer.setMungeNamesSolaris(true);

            // Umask 022 clears the group and other write bits on new files. For example, a file
            // requested with mode 666 ends up 644, and a directory requested with 777 ends up 755.
            installer.setUnixUmask("022");


            //
            // Define the supported locales for the installer
            //

            Vector locales = new Vector();

            // Only one locale code, en, is listed, so the built installer covers English only.
            locales.addElement("en");

            installer.setLocalesToBuild(locales);



            //
            // Define the Pre Install Actions for the installation.
            //

            Vector preInstallActions = new Vector();


            //
            // Action #0, Custom : com.borland.install.LicensePanel
            //

            InstallPanelAction licensePanelAction = new InstallPanelAction();

            // A custom panel class taken from the same custom-code jar as the post-install
            // actions. Its rule below admits both Windows and Unix names and excludes only Mac OS
            // and OS/2.
            licensePanelAction.setInstallPanelClassName("com.borland.install.LicensePanel");

            licensePanelAction.setCodeArchivePathStr("C:\\install\\src\\CustomCode\\jbcc.jar");

            ProgressMonitor.updateScriptIncrement();


            //
            // Attributes of the Rule for Win and Unix Platforms
            //

            Rule rule2 = new PlatformChk();

            // rule2 and rule3 are reused as variable names many times below. Each reuse assigns a
            // new PlatformChk, so no two actions share a rule instance.
            rule2.setEnabled(true);

            rule2.setResult("");

            rule2.setDescription("");


            //
            // Install On Win and Unix Platforms
            //

            installOn = new Vector();

            // Fourteen names: the three Windows names plus the eleven Unix-like names.
            installOn.addElement("Windows 95");

            installOn.addElement("Windows 98");

            installOn.addElement("Windows NT");

            installOn.addElement("Solaris");

            installOn.addElement("SunOS");

            installOn.addElement("HP-UX");

            installOn.addElement("Linux");

            installOn.addElement("AIX");

            installOn.addElement("Irix");

            installOn.addElement("DG-UX");

            installOn.addElement("Compaq's Digital UNIX");

            installOn.addElement("FreeBSD");

            installOn.addElement("Rhapsody");

            installOn.addElement("Unlisted Platforms");

            ((PlatformChk)rule2).setInstallOnPlatformList(installOn);


            //
            // Do Not Install On Mac/OS2
            //

            doNotInstallOn = new Vector();

            doNotInstallOn.addElement("Mac OS");

            doNotInstallOn.addElement("OS/2");

            ((PlatformChk)rule2).setDoNotInstallOnPlatformList(doNotInstallOn);

            ProgressMonitor.updateScriptIncrement();


            //
            // Add rule to the action
            //

            licensePanelAction.addRule(rule2);


            //
            // Add the action to the Pre Install Actions
            //

            preInstallActions.addElement(licensePanelAction);


            //
            // Action #1, : com.zerog.ia.installer.actions.EditVariableTable
            //

            action = new EditVariableTable();

            ((EditVariableTable)action).setValue("$SYSTEM_DRIVE_ROOT$\\JBuilder30");

            ((EditVariableTable)action).setName("JBUILDER_HOME");

            // Sets a Windows default for JBUILDER_HOME under the system drive root. For example,
            // if SYSTEM_DRIVE_ROOT resolves to "C:" the value becomes "C:\JBuilder30". The
            // registry read that follows targets the same variable.
            action.setShouldUninstall(true);

            ProgressMonitor.updateScriptIncrement();


            //
            // Attributes of the Rule for Windows
            //

            Rule rule3 = new PlatformChk();

            // rule3 admits only the three Windows names, so this default applies on Windows alone.
            rule3.setEnabled(true);

            rule3.setResult("");

            rule3.setDescription("");


            //
            // Install On Windows 95/98/NT
            //

            Vector installOn2 = new Vector();

            installOn2.addElement("Windows 95");

            installOn2.addElement("Windows 98");

            installOn2.addElement("Windows NT");

            ((PlatformChk)rule3).setInstallOnPlatformList(installOn2);


            //
            // Do Not Install On Mac/OS2,Sol/Lin/etc
            //

            Vector doNotInstallOn2 = new Vector();

            // Among the sixteen platform names used in this script, this exclusion list is the
            // complement of the install list: Mac OS, OS/2 and all eleven Unix-like names.
            doNotInstallOn2.addElement("Mac OS");

            doNotInstallOn2.addElement("OS/2");

            doNotInstallOn2.addElement("Solaris");

            doNotInstallOn2.addElement("SunOS");

            doNotInstallOn2.addElement("HP-UX");

            doNotInstallOn2.addElement("Linux");

            doNotInstallOn2.addElement("AIX");

            doNotInstallOn2.addElement("Irix");

            doNotInstallOn2.addElement("DG-UX");

            doNotInstallOn2.addElement("Compaq's Digital UNIX");

            doNotInstallOn2.addElement("FreeBSD");

            doNotInstallOn2.addElement("Rhapsody");

            doNotInstallOn2.addElement("Unlisted Platforms");

            ((PlatformChk)rule3).setDoNotInstallOnPlatformList(doNotInstallOn2);

            ProgressMonitor.updateScriptIncrement();


            //
            // Add rule to the action
            //

            action.addRule(rule3);


            //
            // Add the action to the Pre Install Actions
            //

            preInstallActions.addElement(action);



            //
            // Action #2, : com.zerog.ia.installer.actions.GetRegEntry
            //

            action = new GetRegEntry();

            ((GetRegEntry)action).setVarNameForValue("JBUILDER_HOME");

            ((GetRegEntry)action).setValueName("PathName");

            ((GetRegEntry)action).setUserLabel("Borland\\JBuilder\\3.1");

            ((GetRegEntry)action).setVarNameForExist("JBUILDER_HOME_EXISTS");

            ((GetRegEntry)action).setKey("HKEY_LOCAL_MACHINE\\SOFTWARE\\Borland\\JBuilder\\3.1");

            // Reads the PathName value under the HKEY_LOCAL_MACHINE key into JBUILDER_HOME and
            // names JBUILDER_HOME_EXISTS as the variable for the existence result. No rule is
            // attached, unlike the Windows-only default just before it.
            action.setShouldUninstall(true);

            ProgressMonitor.updateScriptIncrement();


            //
            // Add the action to the Pre Install Actions
            //

            preInstallActions.addElement(action);


            //
            // Action #3, : com.zerog.ia.installer.actions.EditVariableTable
            //

            action = new EditVariableTable();

            ((EditVariableTable)action).setValue("$JBUILDER_HOME$");

            ((EditVariableTable)action).setName("USER_MAGIC_FOLDER_1");

            // Copies the current JBUILDER_HOME into USER_MAGIC_FOLDER_1, so at this point that
            // variable holds whatever the default or the registry read left there. No rule is
            // attached, so the copy is not limited by platform.
            action.setShouldUninstall(true);

            ProgressMonitor.updateScriptIncrement();


            //
            // Add the action to the Pre Install Actions
            //

            preInstallActions.addElement(action);



            //
            // Action #4, : com.zerog.ia.installer.actions.ChooseFolder
            //

            ChooseFolder chooseFolder = new ChooseFolder();

            // The prompt is shown through the stock ChooseFolder panel class. The text, title and
            // additional explanation set below are strings handed to that panel.
            chooseFolder.setInstallPanelClassName("com.zerog.ia.installer.installpanels.ChooseFolderInstallPanel");

            // The choice is stored under USER_MAGIC_FOLDER_1, the same variable action #3 has just
            // filled.
            chooseFolder.setSelectedFolder("USER_MAGIC_FOLDER_1");

            chooseFolder.setPrompt("Where would you like to install?");

            chooseFolder.setStepTitle("Choose Install Folder");

            // MagicFolder.get returns a folder object for the given id, and the cast requires it
            // to be a UserMagicFolder1MF. Otherwise a ClassCastException ends the script through
            // the catch block. The same object later serves as the base of the install folder and
            // as directory5's destination.
            UserMagicFolder1MF userMagicFolder1MF = (UserMagicFolder1MF)MagicFolder.get(992);

            ProgressMonitor.updateScriptIncrement();

            chooseFolder.setMagicFolder(userMagicFolder1MF);

            chooseFolder.setAdditionalText("The system has attempted to detect where JBuilder Foundation is installed.  If this is not the correct folder, please choose the folder where JBuilder Foundation can be found.");

            chooseFolder.setDefaultLocation("");

            // External IDs tag objects with string identifiers. Each one set in this script is
            // distinct, for example ChooseFolder.17 here and ChooseFolder.18 on the Unix chooser.
            chooseFolder.setExternalID("ChooseFolder.17");

            ProgressMonitor.updateScriptIncrement();


            //
            // Attributes of the Rule for Windows Rule
            //

            rule3 = new PlatformChk();

            // A fresh Windows-only rule with the same lists as the one on the JBUILDER_HOME
            // default, so this chooser is limited to the three Windows names.
            rule3.setEnabled(true);

            rule3.setResult("");

            rule3.setDescription("");


            //
            // Install On Windows 95/98/NT
            //

            installOn2 = new Vector();

            installOn2.addElement("Windows 95");

            installOn2.addElement("Windows 98");

            installOn2.addElement("Windows NT");

            ((PlatformChk)rule3).setInstallOnPlatformList(installOn2);


            //
            // Do Not Install On anything but Windows
            //

            doNotInstallOn2 = new Vector();

            doNotInstallOn2.addElement("Mac OS");

            doNotInstallOn2.addElement("OS/2");

            doNotInstallOn2.addElement("Solaris");

            doNotInstallOn2.addElement("SunOS");

            doNotInstallOn2.addElement("HP-UX");

            doNotInstallOn2.addElement("Linux");

            doNotInstallOn2.addElement("AIX");

            doNotInstallOn2.addElement("Irix");

            doNotInstallOn2.addElement("DG-UX");

            doNotInstallOn2.addElement("Compaq's Digital UNIX");

            doNotInstallOn2.addElement("FreeBSD");

            doNotInstallOn2.addElement("Rhapsody");

            doNotInstallOn2.addElement("Unlisted Platforms");

            ((PlatformChk)rule3).setDoNotInstallOnPlatformList(doNotInstallOn2);

            ProgressMonitor.updateScriptIncrement();


            //
            // Add rule to the action
            //

            chooseFolder.addRule(rule3);


            //
            // Add the action to the Pre Install Actions
            //

            preInstallActions.addElement(chooseFolder);


            //
            // Action #5, Custom : check for JBuilder
            //

            action = new CustomAction();

            ((CustomAction)action).setClientClassFullName("com.borland.install.iacc.FindJBuilder");

            ((CustomAction)action).setREF(3);

            ((CustomAction)action).setCodeArchive("C:\\install\\src\\CustomCode\\jbcc.jar");

            // Runs a third class from the same custom-code jar. The rule below limits it to the
            // eleven Unix-like names, while the registry read earlier carries no rule at all.
            action.setShouldUninstall(true);

            ProgressMonitor.updateScriptIncrement();


            //
            // Attributes of the Rule for Solaris
            //

            rule2 = new PlatformChk();

            rule2.setEnabled(true);

            rule2.setResult("");

            rule2.setDescription("");


            //
            // Install On Solaris
            //

            installOn = new Vector();

            // Same Unix install list as on DOS2Unix, paired below with the same five-name
            // exclusion list.
            installOn.addElement("Solaris");

            installOn.addElement("SunOS");

            installOn.addElement("HP-UX");

            installOn.addElement("Linux");

            installOn.addElement("AIX");

            installOn.addElement("Irix");

            installOn.addElement("DG-UX");

            installOn.addElement("Compaq's Digital UNIX");

            installOn.addElement("FreeBSD");

            installOn.addElement("Rhapsody");

            installOn.addElement("Unlisted Platforms");

            ((PlatformChk)rule2).setInstallOnPlatformList(installOn);


            //
            // Do Not Install On Win/Mac/OS2
            //

            doNotInstallOn = new Vector();

            doNotInstallOn.addElement("Windows 95");

            doNotInstallOn.addElement("Windows 98");

            doNotInstallOn.addElement("Windows NT");

            doNotInstallOn.addElement("Mac OS");

            doNotInstallOn.addElement("OS/2");

            ((PlatformChk)rule2).setDoNotInstallOnPlatformList(doNotInstallOn);

            ProgressMonitor.updateScriptIncrement();


            //
            // Add rule to the action
            //

            action.addRule(rule2);


            //
            // Add the action to the Pre Install Actions
            //

            preInstallActions.addElement(action);


            //
            // Action #6, : com.zerog.ia.installer.actions.EditVariableTable
            //

            action = new EditVariableTable();

            ((EditVariableTable)action).setValue("$prop.user.home$/jbuilder30");

            ((EditVariableTable)action).setName("USER_MAGIC_FOLDER_2");

            // Unix default for USER_MAGIC_FOLDER_2: the user.home property plus /jbuilder30. For
            // example, a home of /home/user gives /home/user/jbuilder30. The next two actions
            // assign the same variable and may replace this value.
            action.setShouldUninstall(true);

            ProgressMonitor.updateScriptIncrement();


            //
            // Attributes of the Rule for Solaris Rule
            //

            rule2 = new PlatformChk();

            rule2.setEnabled(true);

            rule2.setResult("");

            rule2.setDescription("");


            //
            // Install On Unixes
            //

            installOn = new Vector();

            // Unix-only lists again, so this home-based default never applies on the Windows
            // names.
            installOn.addElement("Solaris");

            installOn.addElement("SunOS");

            installOn.addElement("HP-UX");

            installOn.addElement("Linux");

            installOn.addElement("AIX");

            installOn.addElement("Irix");

            installOn.addElement("DG-UX");

            installOn.addElement("Compaq's Digital UNIX");

            installOn.addElement("FreeBSD");

            installOn.addElement("Rhapsody");

            installOn.addElement("Unlisted Platforms");

            ((PlatformChk)rule2).setInstallOnPlatformList(installOn);


            //
            // Do Not Install On Windows
            //

            doNotInstallOn = new Vector();

            doNotInstallOn.addElement("Windows 95");

            doNotInstallOn.addElement("Windows 98");

            doNotInstallOn.addElement("Windows NT");

            doNotInstallOn.addElement("Mac OS");

            doNotInstallOn.addElement("OS/2");

            ((PlatformChk)rule2).setDoNotInstallOnPlatformList(doNotInstallOn);

            ProgressMonitor.updateScriptIncrement();


            //
            // Add rule to the action
            //

            action.addRule(rule2);


            //
            // Add the action to the Pre Install Actions
            //

            preInstallActions.addElement(action);


            //
            // Action #7, : com.zerog.ia.installer.actions.EditVariableTable
            //

            action = new EditVariableTable();

            ((EditVariableTable)action).setValue("/usr/local/jbuilder30");

            ((EditVariableTable)action).setName("USER_MAGIC_FOLDER_2");

            // Alternative value for the same variable. Besides the Unix rule, a CompareVariable
            // rule is added below that tests whether the user name equals root. For root,
            // /usr/local/jbuilder30 replaces the home-based value. For a user named "user", the
            // comparison is false and /home/user/jbuilder30 stays.
            action.setShouldUninstall(true);

            ProgressMonitor.updateScriptIncrement();


            //
            // Attributes of the Rule for Solaris Rule
            //

            rule2 = new PlatformChk();

            rule2.setEnabled(true);

            rule2.setResult("");

            rule2.setDescription("");


            //
            // Install On Unixes
            //

            installOn = new Vector();

            installOn.addElement("Solaris");

            installOn.addElement("SunOS");

            installOn.addElement("HP-UX");

            installOn.addElement("Linux");

            installOn.addElement("AIX");

            installOn.addElement("Irix");

            installOn.addElement("DG-UX");

            installOn.addElement("Compaq's Digital UNIX");

            installOn.addElement("FreeBSD");

            installOn.addElement("Rhapsody");

            installOn.addElement("Unlisted Platforms");

            ((PlatformChk)rule2).setInstallOnPlatformList(installOn);


            //
            // Do Not Install On Win
            //

            doNotInstallOn = new Vector();

            doNotInstallOn.addElement("Windows 95");

            doNotInstallOn.addElement("Windows 98");

            doNotInstallOn.addElement("Windows NT");

            doNotInstallOn.addElement("Mac OS");

            doNotInstallOn.addElement("OS/2");

            ((PlatformChk)rule2).setDoNotInstallOnPlatformList(doNotInstallOn);

            ProgressMonitor.updateScriptIncrement();


            //
            // Add rule to the action
            //

            action.addRule(rule2);


            //
            // Rule for Root user
            //

            CompareVariable compareVariable = new CompareVariable();

            // setContainer(action) ties this rule to the action that the addRule call below
            // attaches it to. Both calls name the same action object.
            compareVariable.setEnabled(true);

            compareVariable.setOperandTwo("root");

            compareVariable.setResult("");

            // OperandOne is resolved from the user.name property when the rule is checked, then
            // compared with the literal root.
            compareVariable.setOperandOne("$prop.user.name$");

            compareVariable.setOperation("equals");

            compareVariable.setDescription("");

            compareVariable.setContainer(action);

            compareVariable.setExternalID("CompareVariable.27");

            ProgressMonitor.updateScriptIncrement();

            action.addRule(compareVariable);


            //
            // Add the action to the Pre Install Actions
            //

            preInstallActions.addElement(action);


            //
            // Action #8, : com.zerog.ia.installer.actions.EditVariableTable
            //

            action = new EditVariableTable();

            ((EditVariableTable)action).setValue("$JBUILDER_HOME$");

            ((EditVariableTable)action).setName("USER_MAGIC_FOLDER_2");

            // Third candidate for USER_MAGIC_FOLDER_2: the current JBUILDER_HOME. Its second rule
            // lets it through only when that value differs from NOTFOUND. Because it comes after
            // the home and root actions, a value other than NOTFOUND is what the variable ends up
            // holding.
            action.setShouldUninstall(true);

            ProgressMonitor.updateScriptIncrement();


            //
            // Attributes of the Rule for Platform Rule
            //

            rule2 = new PlatformChk();

            rule2.setEnabled(true);

            rule2.setResult("");

            rule2.setDescription("");


            //
            // Install On Unixes
            //

            installOn = new Vector();

            installOn.addElement("Solaris");

            installOn.addElement("SunOS");

            installOn.addElement("HP-UX");

            installOn.addElement("Linux");

            installOn.addElement("AIX");

            installOn.addElement("Irix");

            installOn.addElement("DG-UX");

            installOn.addElement("Compaq's Digital UNIX");

            installOn.addElement("FreeBSD");

            installOn.addElement("Rhapsody");

            installOn.addElement("Unlisted Platforms");

            ((PlatformChk)rule2).setInstallOnPlatformList(installOn);


            //
            // Do Not Install On Win
            //

            doNotInstallOn = new Vector();

            doNotInstallOn.addElement("Windows 95");

            doNotInstallOn.addElement("Windows 98");

            doNotInstallOn.addElement("Windows NT");

            doNotInstallOn.addElement("Mac OS");

            doNotInstallOn.addElement("OS/2");

            ((PlatformChk)rule2).setDoNotInstallOnPlatformList(doNotInstallOn);

            ProgressMonitor.updateScriptIncrement();


            //
            // Add rule to the action
            //

            action.addRule(rule2);


            //
            // Rule for Not Found installed
            //

            CompareVariable compareVariable2 = new CompareVariable();

            // With the operation "does not equal", the check passes for any value except the exact
            // string NOTFOUND. For example, /opt/jb passes while NOTFOUND fails.
            compareVariable2.setEnabled(true);

            compareVariable2.setOperandTwo("NOTFOUND");

            compareVariable2.setResult("");

            compareVariable2.setOperandOne("$JBUILDER_HOME$");

            compareVariable2.setOperation("does not equal");

            compareVariable2.setDescription("");

            compareVariable2.setContainer(action);

            compareVariable2.setExternalID("CompareVariable.33");

            ProgressMonitor.updateScriptIncrement();

            action.addRule(compareVariable2);


            //
            // Add the action to the Pre Install Actions
            //

            preInstallActions.addElement(action);




            //
            // Action #9, : com.zerog.ia.installer.actions.ChooseFolder
            //

            ChooseFolder chooseFolder2 = new ChooseFolder();

            // The Unix folder chooser is set up like the Windows one, but bound to the folder from
            // MagicFolder.get(991) cast to UserMagicFolder2MF, and gated by a Unix-only rule.
            chooseFolder2.setInstallPanelClassName("com.zerog.ia.installer.installpanels.ChooseFolderInstallPanel");

            chooseFolder2.setSelectedFolder("USER_MAGIC_FOLDER_1");

            chooseFolder2.setPrompt("Where would you like to install?");

            chooseFolder2.setStepTitle("Choose Install Folder");

            // The same cast rule applies: if the returned object is not a UserMagicFolder2MF, the
            // catch block ends the script with null.
            UserMagicFolder2MF userMagicFolder2MF = (UserMagicFolder2MF)MagicFolder.get(991);

            ProgressMonitor.updateScriptIncrement();

            chooseFolder2.setMagicFolder(userMagicFolder2MF);

            chooseFolder2.setAdditionalText("The system has attempted to detect where JBuilder Foundation is installed.  If this is not the correct folder, please choose the folder where JBuilder Foundation can be found.");

            chooseFolder2.setDefaultLocation("");

            chooseFolder2.setExternalID("ChooseFolder.18");

            ProgressMonitor.updateScriptIncrement();


            //
            // Attributes of the Rule for Solaris Rule
            //

            rule3 = new PlatformChk();

            rule3.setEnabled(true);

            rule3.setResult("");

            rule3.setDescription("");


            //
            // Install On Unixes
            //

            installOn2 = new Vector();

            // Eleven Unix-like names to install on; the five-name list below excludes Windows, Mac
            // OS and OS/2.
            installOn2.addElement("Solaris");

            installOn2.addElement("SunOS");

            installOn2.addElement("HP-UX");

            installOn2.addElement("Linux");

            installOn2.addElement("AIX");

            installOn2.addElement("Irix");

            installOn2.addElement("DG-UX");

            installOn2.addElement("Compaq's Digital UNIX");

            installOn2.addElement("FreeBSD");

            installOn2.addElement("Rhapsody");

            installOn2.addElement("Unlisted Platforms");

            ((PlatformChk)rule3).setInstallOnPlatformList(installOn2);


            //
            // Do Not Install On Win
            //

            doNotInstallOn2 = new Vector();

            doNotInstallOn2.addElement("Windows 95");

            doNotInstallOn2.addElement("Windows 98");

            doNotInstallOn2.addElement("Windows NT");

            doNotInstallOn2.addElement("Mac OS");

            doNotInstallOn2.addElement("OS/2");

            ((PlatformChk)rule3).setDoNotInstallOnPlatformList(doNotInstallOn2);

            ProgressMonitor.updateScriptIncrement();


            //
            // Add rule to the action
            //

            chooseFolder2.addRule(rule3);


            //
            // Add the action to the Pre Install Actions
            //

            preInstallActions.addElement(chooseFolder2);



            //
            // Action #10, : com.zerog.ia.installer.actions.EditVariableTable
            //

            action = new EditVariableTable();

            ((EditVariableTable)action).setValue("$USER_MAGIC_FOLDER_1$");

            ((EditVariableTable)action).setName("USER_INSTALL_DIR");

            // Sets USER_INSTALL_DIR from USER_MAGIC_FOLDER_1. It is placed after both choosers and
            // has no rule, so it is not limited by platform.
            action.setShouldUninstall(true);

            ProgressMonitor.updateScriptIncrement();


            //
            // Add the action to the Pre Install Actions
            //

            preInstallActions.addElement(action);


            //
            // Action #11, : com.zerog.ia.installer.actions.EditVariableTable
            //

            action = new EditVariableTable();

            ((EditVariableTable)action).setValue("$USER_MAGIC_FOLDER_1$");

            ((EditVariableTable)action).setName("JBUILDER_HOME");

            // JBUILDER_HOME is overwritten with the same source, so afterwards it and
            // USER_INSTALL_DIR hold equal values. For example, if USER_MAGIC_FOLDER_1 resolves to
            // C:\JBuilder30, both become C:\JBuilder30.
            action.setShouldUninstall(true);

            ProgressMonitor.updateScriptIncrement();


            //
            // Add the action to the Pre Install Actions
            //

            preInstallActions.addElement(action);


            //
            // Add the Pre Install Actions to the installer

            installer.setPreInstallActions(preInstallActions);

            // One of several build flags on the installer. Across this script only setWantWeb,
            // setWantUnixNoVM and setWantWindowsNoVM receive true.
            installer.setWantSolaris(false);


            //
            // Set the Shortcut Dir on the installer
            //

            ShortcutsMF shortcutsMF = (ShortcutsMF)MagicFolder.get(158);


            // Shortcut locations are set per platform. On Unix, jbuilder30 goes under the user's
            // home; on Windows, Jbuilder30 goes under the system drive root; Mac OS and OS/2 use
            // the desktop with an empty subpath.
            UserHomeMF userHomeMF = (UserHomeMF)MagicFolder.get(994);

            // The shortcut folder is configured per platform as a base folder plus a subpath. Each
            // base comes from MagicFolder.get and must match its cast type, or the script fails
            // into the catch block.
            ProgressMonitor.updateScriptIncrement();

            // On Unix the base is the user home object, and the subpath jbuilder30 is set a few
            // lines below.
            shortcutsMF.setSolarisMagicFolder(userHomeMF);


            DesktopMF desktopMF = (DesktopMF)MagicFolder.get(16);

            ProgressMonitor.updateScriptIncrement();

            // Mac OS and OS/2 share the single DesktopMF instance, each with an empty subpath set
            // below.
            shortcutsMF.setMacMagicFolder(desktopMF);


            // The Windows subpath is Jbuilder30, with a capital J. Its base, the system drive root
            // object, is assigned a few lines later.
            shortcutsMF.setWin32MagicFolderPath("Jbuilder30");

            shortcutsMF.setOs2MagicFolder(desktopMF);

            shortcutsMF.setSolarisMagicFolderPath("jbuilder30");


            SystemDriveRootMF systemDriveRootMF = (SystemDriveRootMF)MagicFolder.get(157);

            ProgressMonitor.updateScriptIncrement();

            shortcutsMF.setWin32MagicFolder(systemDriveRootMF);


            shortcutsMF.setMacMagicFolderPath("");

            shortcutsMF.setOs2MagicFolderPath("");

            ProgressMonitor.updateScriptIncrement();

            // The shortcut object is handed over only after all four platform bases and subpaths
            // have been set.
            installer.setShortcutDir(shortcutsMF);

            installer.setWantOS2NoVM(false);


            //
            // Set the Install Dir on the installer
            //

            InstallDirMF installDirMF = (InstallDirMF)MagicFolder.get(155);

            // The install folder is the subpath jbuilder30 on top of userMagicFolder1MF. That
            // object is also bound to the Windows chooser and is directory5's destination.
            installDirMF.setMagicFolderPath("jbuilder30");

            installDirMF.setMagicFolder(userMagicFolder1MF);

            ProgressMonitor.updateScriptIncrement();

            // installDirMF is reused as directory4's destination, so that directory and the
            // installer's install folder refer to the same object.
            installer.setInstallDir(installDirMF);

            // Customizing is turned off and only one install set exists, so the default index 0
            // set below picks the Typical Install.
            installer.setAllowCustomizeInstallSets(false);

            // The splash image is located by this folder together with the name Splash.jpg set
            // further down.
            installer.setUserSplashPath("C:\\install\\src\\PrimeTime31Documentation\\");

            installer.setWantMacOSNoVM(false);


            //
            // Set the Installer Icon on the installer
            //

            BindingWin32 installerIcon = new BindingWin32();

            // The icon binding keeps a reference to the installer and is then assigned to it, so
            // the two objects refer to each other.
            installerIcon.setInstaller(installer);

            installerIcon.setSmallIconName("installIconSmall.gif");

            installerIcon.setLargeIconName("installIcon.gif");

            // Icon paths are resource-style with forward slashes, unlike the backslash file paths
            // on the build machine used elsewhere.
            installerIcon.setSmallIconPath("com/zerog/ia/installer/images/");

            installerIcon.setLargeIconPath("com/zerog/ia/installer/images/");

            ProgressMonitor.updateScriptIncrement();

            installer.setInstallerIcon(installerIcon);

            installer.setWantCdRom(false);

            installer.setWantWindows(false);

            installer.setDisplayProductName(false);

            // No rule is ever added to the installer object itself in this script; every rule here
            // is attached to an individual action.
            installer.setRulesFailedMessage("The installer cannot run on your configuration. It will now quit.");

            // An empty classpath and an empty startup-action list are set explicitly rather than
            // left unset.
            installer.setClasspath(new Vector());

            installer.setShowInstallComplete(true);

            installer.setWantUnixNoVM(true);

            // Index 0 is the first install set, and exactly one is added below.
            installer.setDefaultInstallSetIndex(0);

            installer.setStartupActions(new Vector());

            installer.setWantWindowsNoVM(true);

            installer.setProductName("JBuilder Documentation");

            installer.setWantUnInstaller(false);

            installer.setWantPureJava(false);

            // The installer name, install, and the window title, PrimeTime31Documentation, are
            // separate settings from the product name above.
            installer.setInstallerName("install");

            installer.setShowIntro(true);

            installer.setWantWeb(true);

            installer.setInstallerWindowName("PrimeTime31Documentation");

            installer.setUserSplashName("Splash.jpg");

            installer.setWantMacOS(false);

            installer.setExternalID("Installer.1");

            ProgressMonitor.updateScriptIncrement();


            //
            // Define the Install Sets for the installer
            //



            //
            // InstallSet #0, Typical Install
            //

            installSet.setImagePath("com/zerog/ia/installer/images/");

            // Describes the only install set, which becomes the installer's one install child. Its
            // icon comes from the same resource folder as the installer icons.
            installSet.setDescription("This will install all help files for JBuilder 3.0.");

            installSet.setShortName("Typical");

            installSet.setImageName("typicalIcon.gif");

            installSet.setInstallSetName("Typical Install");

            installSet.setExternalID("InstallSet.typical.2");

            ProgressMonitor.updateScriptIncrement();




            //
            // Define the Install Bundles for the Install Set
            //


            //
            // InstallBundle #0, Install
            //

            installBundle.setBundleName("Install");

            // setDescriptionIsText(true) paired with setDescriptionIsImage(false) marks the
            // description as the text given here.
            installBundle.setDescription("Installs the help files for JBuilder.");

            installBundle.setShortName("Install");

            installBundle.setDescriptionIsText(true);

            installBundle.setDescriptionIsImage(false);

            installBundle.setExternalID("InstallBundle.application.4");

            ProgressMonitor.updateScriptIncrement();


            //
            // Define the Actions for the install bundle
            //

            //
            // Action #0, : com.zerog.ia.installer.GhostDirectory
            //

            directory4.setDestinationFolder(installDirMF);

            // Octal 775 is rwxrwxr-x: full access for owner and group, and read and execute for
            // others.
            directory4.setUnixPermissions("775");

            directory4.setOverrideUnixPermissions(false);

            directory4.setShouldUninstall(true);

            ProgressMonitor.updateScriptIncrement();



            //
            // Action #1, : com.zerog.ia.installer.GhostDirectory
            //

            directory5.setDestinationFolder(userMagicFolder1MF);

            // directory5 copies directory4's permission settings but points at the user magic
            // folder 1 object instead of the install folder.
            directory5.setUnixPermissions("775");

            directory5.setOverrideUnixPermissions(false);

            directory5.setShouldUninstall(true);

            ProgressMonitor.updateScriptIncrement();



            //
            // Action #2, : com.zerog.ia.installer.actions.InstallDirCont
            //

            directory6.setUseFilterExtensions(true);


            Vector filterExtensions = new Vector();

            // Only the extensions txt and jar are listed. With setIgnoreCase(true) later, a file
            // named README.TXT counts as txt.
            filterExtensions.addElement("txt");

            filterExtensions.addElement("jar");

            directory6.setFilterV(filterExtensions);

            // Expected size 28839575 and file count 14 are fixed literals. Changing the content of
            // the source folder does not update them here.
            directory6.setExpArchSize(28839575L);

            // Octal 664 is rw-rw-r--: read and write for owner and group, read-only for others,
            // and no execute bit.
            directory6.setUnixPermissions("664");

            directory6.setSourceName("doc");

            directory6.setOverrideUnixPermissions(false);

            directory6.setExpArchFiles(14L);

            directory6.setIncludeMode(true);

            directory6.setDirectoryChosen(true);

            // The source is the doc folder under C:\metro1\deliver on the build machine. The
            // destination name doc\ is set a few lines below.
            directory6.setSourcePath("C:\\metro1\\deliver");

            directory6.setIgnoreCase(true);

            directory6.setShouldUninstall(true);

            directory6.setDestinationName("doc\\");

            ProgressMonitor.updateScriptIncrement();



            //
            // Action #3, Print Intro
            //

            intro.setEnabled(true);

            // The intro step is enabled. Its text uses escaped quotes around the button names
            // Next, Previous and Exit.
            intro.setTitle("Introduction");

            intro.setDisplayText("InstallAnywhere will guide you through the installation of JBuilder Documentation. Use the \"Next\" button to proceed to the next screen. If you want to change something in a previous screen, click the \"Previous\" button. You may quit the installer at any time by clicking the \"Exit\" button.");

            intro.setExternalID("Intro.6");

            ProgressMonitor.updateScriptIncrement();



            //
            // Action #4, Show License
            //

            licenseAgr.setPath("C:\\install\\src\\PrimeTime31Documentation\\");

            // The license step is disabled by setEnabled(false) just after this line. Its path and
            // file name are still recorded.
            licenseAgr.setAgreeWithLicenseByDefault(true);

            licenseAgr.setEnabled(false);

            licenseAgr.setTitle("License Agreement");

            licenseAgr.setFileName("PrimeTime31Documentation.iap");

            licenseAgr.setExternalID("LicenseAgr.7");

            ProgressMonitor.updateScriptIncrement();



            //
            // Action #5, Print ImportantNote
            //

            importantNote.setEnabled(false);

            // Like the license, folder, shortcut, VM and install set steps, this note is disabled.
            // Only the intro, progress and completion steps are enabled.
            importantNote.setTitle("Important Information");

            importantNote.setExternalID("ImportantNote.8");

            ProgressMonitor.updateScriptIncrement();



            //
            // Action #6, Choose Install Folder
            //

            installDir.setEnabled(false);

            // Disabled here; the folder prompts in this script come from the two ChooseFolder
            // pre-install actions.
            installDir.setTitle("Choose Install Folder");

            installDir.setExternalID("InstallDir.9");

            ProgressMonitor.updateScriptIncrement();



            //
            // Action #7, Choose Link Folder
            //

            shortcutLoc.setOs2Title("Choose Shadow Location");

            // Disabled, yet per-platform titles are still given: shadow for OS/2, link for Unix,
            // shortcut for Windows, alias for Mac OS.
            shortcutLoc.setEnabled(false);

            shortcutLoc.setSolarisTitle("Choose Link Location");

            shortcutLoc.setTitle("Choose Shortcut Location");

            shortcutLoc.setWin32Title("Choose Shortcut Location");

            shortcutLoc.setMacOSTitle("Choose Alias Location");

            shortcutLoc.setExternalID("ShortcutLoc.10");

            ProgressMonitor.updateScriptIncrement();



            //
            // Action #8, Choose VM
            //

            chooseJavaVM.setEnabled(false);

            // Although the step is off, the user-choice flag and all three setCanUse flags are set
            // to true.
            chooseJavaVM.setUserHasVMChoice(true);

            chooseJavaVM.setTitle("Choose Java Virtual Machine");

            chooseJavaVM.setCanUseJRE(true);

            chooseJavaVM.setCanUseMicrosoft(true);

            chooseJavaVM.setCanUseJDK(true);

            chooseJavaVM.setExternalID("ChooseJavaVM.11");

            ProgressMonitor.updateScriptIncrement();



            //
            // Action #9, Choose InstallSet
            //

            chooseInstallSet.setEnabled(false);

            // Disabled, and with a single install set there is no alternative to choose.
            chooseInstallSet.setTitle("Choose Install Set");

            chooseInstallSet.setExternalID("ChooseInstallSet.12");

            ProgressMonitor.updateScriptIncrement();



            //
            // Action #10, Progress
            //

            installProgress.setEnabled(true);

            installProgress.setTitle("Step");

            installProgress.setMinTimePerBillboard(2);

            installProgress.setDisplayText("");

            installProgress.setBillboardStrategy(0);

            ProgressMonitor.updateScriptIncrement();



            //
            // Action #11, Install Complete
            //

            installComplete.setEnabled(true);

            installComplete.setTitle("Install Complete");

            installComplete.setDisplayText("Congratulations! The installation is complete. Press \"Done\" to quit the installer.");

            installComplete.setExternalID("InstallComplete.13");

            ProgressMonitor.updateScriptIncrement();



            //
            // Action #12, Billboard
            //

            billboard.setImagePath("C:\\install\\src\\PrimeTime31Documentation\\");

            // The billboard image comes from the build-machine folder. The billboard is attached
            // to the bundle's install children below.
            billboard.setImageName("BillboardSTD.jpg");

            billboard.setExternalID("Billboard.24");

            ProgressMonitor.updateScriptIncrement();


            // A second tick in a row with no work between them, closing the configuration stage.
            ProgressMonitor.updateScriptIncrement();


            //
            // Add visual children of the installer
            //

            installer.addVisualChild(installSet);

            // Visual children go in a fixed sequence: the set, the bundle, the two ghost
            // directories, the steps in wizard order, then the billboard. directory6 is absent
            // here because it sits under directory5.
            installer.addVisualChild(installBundle);

            installer.addVisualChild(directory4);

            installer.addVisualChild(directory5);

            installer.addVisualChild(intro);

            installer.addVisualChild(licenseAgr);

            installer.addVisualChild(importantNote);

            installer.addVisualChild(installDir);

            installer.addVisualChild(shortcutLoc);

            installer.addVisualChild(chooseJavaVM);

            installer.addVisualChild(chooseInstallSet);

            installer.addVisualChild(installProgress);

            installer.addVisualChild(installComplete);

            installer.addVisualChild(billboard);

            ProgressMonitor.updateScriptIncrement();


            //
            // Add visual children of the action
            //

            directory5.addVisualChild(directory6);


            // directory6 belongs to directory5 only in the visual tree; its install membership
            // comes from the bundle below.
            ProgressMonitor.updateScriptIncrement();


            //
            // Add install children of the installer
            //

            installer.addInstallChild(installSet);


            // The install tree becomes installer, then installSet, then installBundle, with
            // directory6 and the billboard under it. directory4, directory5 and the steps are not
            // part of it.
            ProgressMonitor.updateScriptIncrement();


            //
            // Add install children of the install set
            //

            installSet.addInstallChild(installBundle);


            ProgressMonitor.updateScriptIncrement();


            //
            // Add install children of the install bundle
            //

            installBundle.addInstallChild(directory6);

            // The billboard is an install child here as well as a visual child of the installer.
            installBundle.addInstallChild(billboard);


            //
            // Set the Authorization object on the installer
            //

            // placeholder for the installer authorization key
            byte authBytes[] = new byte[43];

            installer.setAuthorization(authBytes);

            // Produces "3.0 Enterprise Edition Build 669".
            Installer.setScriptBuildInfo(scriptVersion + " Build 669");

            installer.getExternalPropertyLoader().setID(36L);


            //
            // Return the top level installer!
            //

            return installer;

        }
        catch(Throwable exception)
        {

            // Any error or exception, including a ClassCastException from the MagicFolder casts,
            // lands here. The message goes to standard output and the stack trace to standard
            // error.
            System.out.println("Error or exception in the Script: ");

            exception.printStackTrace();

            // null signals failure. A caller that uses the result without checking gets a
            // NullPointerException.
            return null;

        }

    }

    /**
     * The total announced to ProgressMonitor before any tick. Adding or removing
     * updateScriptIncrement calls in loadScript without changing it makes the announced total
     * differ from the ticks actually made.
     */
    public static int numIncrements = 55;

    /**
     * Read only by the setScriptIdentifier call at the start of loadScript.
     */
    public static String scriptID = "ZC78145CZMY5U";

}
