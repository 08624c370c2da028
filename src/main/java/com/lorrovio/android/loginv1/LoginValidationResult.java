/*
 * Lists the possible outcomes of validating login input: success, or which check failed.
 */
package com.lorrovio.android.loginv1;

public enum LoginValidationResult
{
    Success,
    EmailIsEmpty,
    InvalidEmailAddress,
    PasswordIsEmpty,
    PasswordTooShort
}
