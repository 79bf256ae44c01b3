/*
 * Describes one configured printer as it is saved in parametros.xml through JAXB field access: the
 * queue name, the paper form, which documents it takes, the optional javax.print side, tray and
 * quality settings, and two flags for the trays. The javax.print attributes go through the nested
 * Atributo adapters, which write each attribute's printed name and read it back by scanning its
 * class's public constants. Equality and hash go by name alone, so collections treat two entries
 * with the same name as one printer. The PrintService reference is held for the running program
 * and is not written.
 */
package br.com.alnevan.print;

import alnevan.print.FormularioImpressao;
import br.com.alnevan.enumerations.TipoImpressora;

import java.lang.reflect.Field;
import java.util.Objects;

import javax.print.PrintService;
import javax.print.attribute.EnumSyntax;
import javax.print.attribute.standard.MediaTray;
import javax.print.attribute.standard.PrintQuality;
import javax.print.attribute.standard.Sides;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A printer of the settings file. Two entries with the same name are the same printer.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Impressora {

    /**
     * The only field used by equals and hashCode; in the settings window it is picked from the
     * installed print queues.
     */
    private String nome;
    /**
     * Enums are written by constant name, for example <formulario>LASER</formulario>, and an
     * unknown name cannot be read back into a constant.
     */
    private FormularioImpressao formulario;
    /**
     * Index 1 of the window's type list ends up as NORMAL_CONTINGENCIA here, the second constant,
     * after a save and reload.
     */
    private TipoImpressora tpImpressora;
    // The javax.print attributes are written by their printed names, such as "main" or "high".
    @XmlJavaTypeAdapter(Atributo.Lados.class)
    private Sides sideImpressao;
    /**
     * The same Bandeja adapter serves both trays, so the file holds names such as "main" or
     * "manual" for each.
     */
    @XmlJavaTypeAdapter(Atributo.Bandeja.class)
    private MediaTray bandejaNormal;
    @XmlJavaTypeAdapter(Atributo.Bandeja.class)
    private MediaTray bandejaContingencia;
    @XmlJavaTypeAdapter(Atributo.Qualidade.class)
    private PrintQuality qualidadeImpressao;
    /**
     * Missing elements leave both flags false, the default of a boolean field.
     */
    private boolean usarBandejaNormalDefault;
    private boolean usarBandejaContingenciaDefault;
    // The installed service this name resolves to; looked up again at each run, never saved.
    @XmlTransient
    private PrintService pService;

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public FormularioImpressao getFormulario() {
        return formulario;
    }

    public void setFormulario(FormularioImpressao formulario) {
        this.formulario = formulario;
    }

    public TipoImpressora getTpImpressora() {
        return tpImpressora;
    }

    public void setTpImpressora(TipoImpressora tpImpressora) {
        this.tpImpressora = tpImpressora;
    }

    public Sides getSideImpressao() {
        return sideImpressao;
    }

    public void setSideImpressao(Sides sideImpressao) {
        this.sideImpressao = sideImpressao;
    }

    public MediaTray getBandejaNormal() {
        return bandejaNormal;
    }

    public void setBandejaNormal(MediaTray bandejaNormal) {
        this.bandejaNormal = bandejaNormal;
    }

    public MediaTray getBandejaContingencia() {
        return bandejaContingencia;
    }

    public void setBandejaContingencia(MediaTray bandejaContingencia) {
        this.bandejaContingencia = bandejaContingencia;
    }

    public PrintQuality getQualidadeImpressao() {
        return qualidadeImpressao;
    }

    public void setQualidadeImpressao(PrintQuality qualidadeImpressao) {
        this.qualidadeImpressao = qualidadeImpressao;
    }

    public boolean isUsarBandejaNormalDefault() {
        return usarBandejaNormalDefault;
    }

    public void setUsarBandejaNormalDefault(boolean usarBandejaNormalDefault) {
        this.usarBandejaNormalDefault = usarBandejaNormalDefault;
    }

    public boolean isUsarBandejaContingenciaDefault() {
        return usarBandejaContingenciaDefault;
    }

    public void setUsarBandejaContingenciaDefault(boolean usarBandejaContingenciaDefault) {
        this.usarBandejaContingenciaDefault = usarBandejaContingenciaDefault;
    }

    public PrintService getPService() {
        return pService;
    }

    public void setPService(PrintService pService) {
        this.pService = pService;
    }

    /**
     * Two printers with null names are equal too, and instanceof lets subclasses compare equal to
     * this class.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Impressora && Objects.equals(nome, ((Impressora) obj).nome);
    }

    /**
     * Hashes the name only, matching equals; a null name hashes to 0.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(nome);
    }

    /**
     * Writes a javax.print attribute by its printed name and reads back the constant of that name
     * among the public constants of its class.
     */
    public static class Atributo<T extends EnumSyntax> extends XmlAdapter<String, T> {

        /**
         * The attribute class whose public constants are searched when a name is read back.
         */
        private final Class<T> tipo;

        /**
         * Protected because JAXB builds adapters through a public no-argument constructor, which
         * only the three subclasses below supply with the class filled in.
         */
        protected Atributo(Class<T> tipo) {
            this.tipo = tipo;
        }

        /**
         * Returns the first public field of tipo whose value is a tipo and prints as nome; for
         * example "two-sided-long-edge" gives back Sides.DUPLEX and "high" gives
         * PrintQuality.HIGH. An unknown or null name matches nothing and yields null, so the
         * setting reads as unset.
         */
        @Override
        public T unmarshal(String nome) throws Exception {
            // getFields lists the public fields, inherited ones included, so the instance check
            // below skips any field that is not of the attribute's own type.
            for (Field campo : tipo.getFields()) {
                // Passing null reads the field as a static field.
                Object valor = campo.get(null);
                if (tipo.isInstance(valor) && valor.toString().equals(nome)) {
                    return tipo.cast(valor);
                }
            }
            return null;
        }

        @Override
        public String marshal(T valor) {
            // A null attribute stays null, so an unset setting gives no text to write.
            return valor == null ? null : valor.toString();
        }

        /**
         * Concrete adapters named in the field annotations above, each fixing the attribute class
         * for the search.
         */
        public static class Lados extends Atributo<Sides> {
            public Lados() {
                super(Sides.class);
            }
        }

        public static class Bandeja extends Atributo<MediaTray> {
            public Bandeja() {
                super(MediaTray.class);
            }
        }

        public static class Qualidade extends Atributo<PrintQuality> {
            public Qualidade() {
                super(PrintQuality.class);
            }
        }
    }
}
