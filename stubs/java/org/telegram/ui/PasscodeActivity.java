package org.telegram.ui;

/** Stands in for the host app's class of this name: a plain screen titled "Passcode" that shows its arguments. */
public class PasscodeActivity extends HostScreen {

    private final int type;
    private final int currentPasscodeType;

    public PasscodeActivity(int type) {
        this(type, -1);
    }

    public PasscodeActivity(int type, int passcodeType) {
        super("Passcode", null);
        this.type = type;
        this.currentPasscodeType = passcodeType;
    }

    @Override
    String describe() {
        return "type=" + type + (currentPasscodeType >= 0 ? " " + currentPasscodeType : "");
    }
}
