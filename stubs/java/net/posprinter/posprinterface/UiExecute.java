package net.posprinter.posprinterface;

/** Stand-in for the Xprinter POS SDK result callback (vendor jar, not served). */
public interface UiExecute {
    void onsucess();

    void onfailed();
}
