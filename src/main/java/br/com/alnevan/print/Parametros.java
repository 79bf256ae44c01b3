/*
 * Root element parametros of the settings XML; JAXB maps every non-transient field to a child
 * element named after the field, so renaming a field changes the file format and leaves old files
 * unreadable for that value. The Config window reads this object, changes it through the setters
 * and writes it back on Salvar. Printers are written as repeated impressoras elements directly
 * under the root, without a wrapper. The getters return the stored objects themselves, so changes
 * made through a returned list or WebService reach what is saved next.
 */
package br.com.alnevan.print;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * The settings of config/parametros.xml, edited by the Config window through its bindings.
 */
@XmlRootElement(name = "parametros")
@XmlAccessorType(XmlAccessType.FIELD)
public class Parametros {

    /**
     * Boolean settings read as false when their element is missing from the file.
     */
    private boolean armazenaDANFE;
    private String pastaDANFE;
    private String pastaModelo;
    private boolean imprimeDANFE;
    private boolean confirmaImpWs;
    /**
     * Numeric settings read as 0 when their element is missing; nothing here checks their range.
     */
    private int buffer;
    /**
     * Shown in the window's port field, "9100" for the bundled file.
     */
    private int porta;
    private int threadsImpressao;
    /**
     * Backs the window's item spinner, 30 in the bundled file.
     */
    private int nrMaxItens;
    private int nrMaxColunas;
    private int timeout;
    /**
     * NF-e service block; it stays null when the file has no webService element, so callers must
     * not assume it exists.
     */
    private WebService webService;
    private WebService webServiceCTe;
    /**
     * When atualizaIpNFe is checked with no key here, the window refuses to save and asks for the
     * registration key.
     */
    private String chaveNFe;
    private String chaveCTe;
    private boolean atualizaIpNFe;
    private boolean atualizaIpCTe;
    /**
     * Starts as an empty list, so a file without impressoras elements reads as an empty list and
     * not null.
     */
    private List<Impressora> impressoras = new ArrayList<>();
    // The window's view of impressoras and its selected row; neither is saved.
    @XmlTransient
    private List<Impressora> impressorasObserver;
    @XmlTransient
    private Impressora impressora;

    public boolean isArmazenaDANFE() {
        return armazenaDANFE;
    }

    public void setArmazenaDANFE(boolean armazenaDANFE) {
        this.armazenaDANFE = armazenaDANFE;
    }

    public String getPastaDANFE() {
        return pastaDANFE;
    }

    public void setPastaDANFE(String pastaDANFE) {
        this.pastaDANFE = pastaDANFE;
    }

    public String getPastaModelo() {
        return pastaModelo;
    }

    public void setPastaModelo(String pastaModelo) {
        this.pastaModelo = pastaModelo;
    }

    public boolean isImprimeDANFE() {
        return imprimeDANFE;
    }

    public void setImprimeDANFE(boolean imprimeDANFE) {
        this.imprimeDANFE = imprimeDANFE;
    }

    public boolean isConfirmaImpWs() {
        return confirmaImpWs;
    }

    public void setConfirmaImpWs(boolean confirmaImpWs) {
        this.confirmaImpWs = confirmaImpWs;
    }

    public int getBuffer() {
        return buffer;
    }

    public void setBuffer(int buffer) {
        this.buffer = buffer;
    }

    public int getPorta() {
        return porta;
    }

    public void setPorta(int porta) {
        this.porta = porta;
    }

    public int getThreadsImpressao() {
        return threadsImpressao;
    }

    public void setThreadsImpressao(int threadsImpressao) {
        this.threadsImpressao = threadsImpressao;
    }

    public int getNrMaxItens() {
        return nrMaxItens;
    }

    public void setNrMaxItens(int nrMaxItens) {
        this.nrMaxItens = nrMaxItens;
    }

    public int getNrMaxColunas() {
        return nrMaxColunas;
    }

    public void setNrMaxColunas(int nrMaxColunas) {
        this.nrMaxColunas = nrMaxColunas;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public WebService getWebService() {
        return webService;
    }

    public void setWebService(WebService webService) {
        this.webService = webService;
    }

    public WebService getWebServiceCTe() {
        return webServiceCTe;
    }

    public void setWebServiceCTe(WebService webServiceCTe) {
        this.webServiceCTe = webServiceCTe;
    }

    public String getChaveNFe() {
        return chaveNFe;
    }

    public void setChaveNFe(String chaveNFe) {
        this.chaveNFe = chaveNFe;
    }

    public String getChaveCTe() {
        return chaveCTe;
    }

    public void setChaveCTe(String chaveCTe) {
        this.chaveCTe = chaveCTe;
    }

    public boolean isAtualizaIpNFe() {
        return atualizaIpNFe;
    }

    public void setAtualizaIpNFe(boolean atualizaIpNFe) {
        this.atualizaIpNFe = atualizaIpNFe;
    }

    public boolean isAtualizaIpCTe() {
        return atualizaIpCTe;
    }

    public void setAtualizaIpCTe(boolean atualizaIpCTe) {
        this.atualizaIpCTe = atualizaIpCTe;
    }

    /**
     * Returns the live list: adding or removing here changes what Salvar writes, as removing a
     * printer in the window empties it.
     */
    public List<Impressora> getImpressoras() {
        return impressoras;
    }

    public void setImpressoras(List<Impressora> impressoras) {
        this.impressoras = impressoras;
    }

    /**
     * Null until the window sets it; clearing it also empties the window's printer table.
     */
    public List<Impressora> getImpressorasObserver() {
        return impressorasObserver;
    }

    public void setImpressorasObserver(List<Impressora> impressorasObserver) {
        this.impressorasObserver = impressorasObserver;
    }

    public Impressora getImpressora() {
        return impressora;
    }

    public void setImpressora(Impressora impressora) {
        this.impressora = impressora;
    }
}
