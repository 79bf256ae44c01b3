/*
 * Holds the address, user, password and timeout of one print web service as a plain bean. Without
 * JAXB annotations it is written through its getter and setter pairs, as child elements such as
 * endereco inside the webService or webServiceCTe element of Parametros.
 */
package br.com.alnevan.print;

/**
 * Address and credentials of one print web service (NF-e or CT-e) in the settings file.
 */
public class WebService {

    private String endereco;
    private String usuario;
    private String senha;
    private int timeout;

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
