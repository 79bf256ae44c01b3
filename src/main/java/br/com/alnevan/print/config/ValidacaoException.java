package br.com.alnevan.print.config;

/**
 * A setting that cannot be saved as it is; the message is shown to the user.
 */
public class ValidacaoException extends Exception {

    public ValidacaoException(String message) {
        super(message);
    }
}
