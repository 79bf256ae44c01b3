package alnevan.print;

/**
 * Paper form a printer is loaded with. The order follows Config.getFormularios.
 */
public enum FormularioImpressao {
    LASER, LASER_PRE_IMPRESSO, MATRICIAL, LASER_NOVO
}
