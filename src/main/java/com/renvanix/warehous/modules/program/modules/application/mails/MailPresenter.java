/*
 * Presenter class for the mail screen with no fields or methods.
 */
package com.renvanix.warehous.modules.program.modules.application.mails;

public class MailPresenter {
}
