/*
 * Loads printing and web-service settings from an XML file under a base directory, shows them in a
 * three-tab Swing window, and writes them back on save. initComponents first unmarshals the file
 * into one Parametros bean with JAXB, then ties almost every widget to a property of that bean
 * with read-write Beans Binding bindings, so edits go straight into the bean. The printer tab
 * builds Impressora objects from combo-box indexes and keeps them in an observable list that feeds
 * the table. Saving validates the two service URLs and the registration keys, marshals the same
 * bean back to the same file and ends the process.
 */
package br.com.alnevan.print.config;

import br.com.alnevan.enumerations.TipoImpressora;
import br.com.alnevan.print.Impressora;
import br.com.alnevan.print.Parametros;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.standard.MediaTray;
import javax.print.attribute.standard.PrintQuality;
import javax.print.attribute.standard.Sides;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import alnevan.print.FormularioImpressao;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.AutoBinding.UpdateStrategy;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.observablecollections.ObservableList;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

/**
 * A single window that owns both the configuration bean and the bindings attached to it. Every
 * load, edit and save goes through the one Parametros instance held in the parametros field.
 */
public class Config extends JFrame {

    /**
     * Base directory for the configuration. Load and save both resolve the file as PATH +
     * "/config/" + ARQUIVO_CFG, so a run started with a path argument reads and writes in that
     * directory instead of the working directory.
     */
    private String PATH;
    /**
     * File name shared by createParametros and btnSalvarActionPerformed, which keeps load and save
     * pointed at the same file.
     */
    private static final String ARQUIVO_CFG = "parametros.xml";
    private JButton btnAddPrinter;
    private JButton btnConfigLater;
    private JButton btnFC;
    private JButton btnFC2;
    private JButton btnRemovePrinter;
    private JButton btnSalvar;
    private JCheckBox cbArmazenaDANFE;
    private JCheckBox cbAtualizaIpCTe;
    private JCheckBox cbAtualizaIpNFe;
    private JCheckBox cbConfImpWS;
    private JCheckBox cbImprimeDANFE;
    private JCheckBox cbUsaBandCont;
    private JCheckBox cbUsaBandNormal;
    private JLabel lblQualidadeImp;
    private JLabel lblTipoImpressao;
    private JLabel lblTimeoutWS;
    private JPanel pnlDados;
    private JPanel pnlBotoes;
    private JPanel pnlBandejas;
    private JTextField txtTimeoutWS;
    private JToolBar tlbPrinters;
    private JLabel lblBuffer;
    private JLabel lblChaveNFe;
    private JLabel lblChaveCTe;
    private JLabel lblCaminhoLayout;
    private JLabel lblNomeImp;
    private JLabel lblNrMaxItens;
    private JLabel lblNrMaxColunas;
    private JLabel lblPassWS;
    private JLabel lblPorta;
    private JLabel lblSenhaWSCTe;
    private JLabel lblThreadsImp;
    private JLabel lblTimeout;
    private JLabel lblTimeoutWSCTe;
    private JLabel lblTipoForm;
    private JLabel lblTipoImp;
    private JLabel lblURLWS;
    private JLabel lblURLWSCTe;
    private JLabel lblUserWS;
    private JLabel lblUserWSCTe;
    private JSpinner nrMaxItens;
    private JSpinner nrMaxColunas;
    /**
     * The bean every binding was created against. It is assigned in initComponents before any
     * binding exists; assigning a different object later, even through setParametros, leaves the
     * existing bindings tied to the old instance.
     */
    private Parametros parametros;
    private JPanel pnlDadosConfig;
    private JPanel pnlDadosImp;
    private JPanel pnlPrinters;
    private JPanel pnlWSCTe;
    private JPanel pnlWSNFe;
    /**
     * Tray used for contingency printing. Its item order follows getBandejas, and
     * btnAddPrinterActionPerformed turns the selected index into a MediaTray. It is enabled only
     * while cbUsaBandCont is unchecked.
     */
    private JComboBox selBandejaContingencia;
    /**
     * Tray used for normal printing. It uses the same index-to-MediaTray mapping as the
     * contingency combo and is enabled only while cbUsaBandNormal is unchecked.
     */
    private JComboBox selBandejaNorm;
    /**
     * Lists the names of the installed print services, taken from getImpressoras. The selected
     * name becomes the new Impressora's name and is later matched against the services again by
     * findPrintService.
     */
    private JComboBox selNomeImp;
    private JComboBox selQualidadeImpressao;
    private JComboBox selTipoForm;
    /**
     * Printer type chooser. Its displayed text drives the enabled state of both "use default tray"
     * checkboxes, and its index picks the TipoImpressora.
     */
    private JComboBox selTipoImp;
    private JComboBox selTipoImpressao;
    private JSpinner spThreadsImp;
    private JTabbedPane tabPanelConfig;
    private JPanel tabPrinters;
    private JPanel tabWS;
    private JTable tableImpressoras;
    private JScrollPane tblPrinters;
    private JTextField txtBuffer;
    private JTextField txtChaveCTe;
    private JTextField txtChaveNFe;
    private JTextField txtUsuarioCTe;
    private JTextField txtPastaDANFE;
    private JTextField txtPastaModelo;
    private JTextField txtPorta;
    private JPasswordField txtSenha;
    private JPasswordField txtSenhaCTe;
    private JTextField txtTimeout;
    private JTextField txtURL;
    private JTextField txtURLCTe;
    private JTextField txtTimeoutCTe;
    private JTextField txtUsuario;
    /**
     * Holds every binding created in initComponents, so that they can all be activated together by
     * the single bind() call at the end of that method.
     */
    private BindingGroup bindingGroup;

    static {
        // Applies the platform look and feel once, when the class is loaded and before any
        // component exists. A failure is ignored, which leaves the default Swing look in place.
        try {
            // Configura para o Look And Feel do sistema operacional
    		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {
        }
        
    }
    
    /**
     * Default entry point for the window. It uses the JVM working directory as the base path.
     */
    public Config() {
    	// PATH has to be set before initComponents, because initComponents loads the XML file from
    	// this directory straight away.
    	PATH = System.getProperty("user.dir");
        initComponents();
        // Preselects the tray entries by position in getBandejas: index 6 is "Principal"
        // (MediaTray.MAIN) for normal printing and index 4 is "Manual" (MediaTray.MANUAL) for
        // contingency. The path constructor does not do this, so its combos keep whatever item
        // their models start with.
        selBandejaNorm.setSelectedIndex(6);
        selBandejaContingencia.setSelectedIndex(4);
        // The listener is added only after initComponents, because the table is created there. A
        // double left click opens showPrinter for the row that the selectedElement binding has
        // copied into parametros.impressora.
        tableImpressoras.addMouseListener(new MouseAdapter() {

            @Override
            public void mousePressed(MouseEvent e) {
                // Only the primary button counts, and only the press whose click count reaches 2.
                // A single click just changes the selection.
                if (e.getButton() == MouseEvent.BUTTON1) {
                    if (e.getClickCount() == 2) {
                        showPrinter();
                    }
                }
            }
        });
    }

    /**
     * Used by main when exactly one argument is given. The argument becomes the base directory for
     * loading and saving. Unlike the public constructor, it leaves the tray combos at their
     * initial selection.
     */
    private Config(String path) {
    	PATH = path;
        initComponents();
        tableImpressoras.addMouseListener(new MouseAdapter() {

            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON1) {
                    if (e.getClickCount() == 2) {
                        showPrinter();
                    }
                }
            }
        });
    }

    /**
     * Finds an installed print service by name, ignoring case. Backslashes are removed from the
     * service names and forward slashes from the argument. Example: the argument "//srv/hp"
     * becomes "SRVHP", and a service named "\\srv\hp" also becomes "SRVHP", so the two match. It
     * returns the first match, or null when no service matches.
     */
    public static PrintService findPrintService(String impressora) {
        // Passing null flavor and null attributes asks for every print service known to the
        // platform.
        PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
        for (int i = 0; i < services.length; i++) {
            if (services[i].getName().toUpperCase().replace("\\", "").equals(impressora.toUpperCase().replace("/", ""))) {
                return services[i];
            }
        }
        // Reached when the loop finds no match, including when no services are installed at all.
        return null;
    }

    /**
     * Looks up the print service for the printer name and stores it on the Impressora. Backslashes
     * are turned into forward slashes first; findPrintService then strips those from the argument,
     * while stripping backslashes from the service names.
     */
    private void setPrintService(Impressora imp) {
        imp.setPService(findPrintService(imp.getNome().replace("\\", "/")));
    }

    /**
     * Reads PATH/config/parametros.xml into a new Parametros. A missing file or invalid XML
     * propagates as an exception, which initComponents turns into an error dialog and exit code 1.
     */
    public Parametros createParametros() throws Exception {
        JAXBContext ctx = JAXBContext.newInstance(Parametros.class);
        Unmarshaller unmarshaller = ctx.createUnmarshaller();
        Parametros param;
        // The try-with-resources closes the input stream even when unmarshalling fails.
        try (FileInputStream in = new FileInputStream(new File(PATH + "/config/" + ARQUIVO_CFG))) {
            param = (Parametros) unmarshaller.unmarshal(in);
        }
        // Wraps the printer list loaded from the XML in an observable list, so that adds and
        // removes made through impressorasObserver are reported to the table binding and the table
        // refreshes without being rebuilt.
        ObservableList list = ObservableCollections.observableList(param.getImpressoras());
        param.setImpressorasObserver(list);
        return param;
    }

    
    /**
     * Returns the bean currently being edited, which is the same object all the bindings write
     * into.
     */
    public Parametros getParametros(){
       return this.parametros; 
    }

    /**
     * Replaces the field and fires a "parametros" property change with the old and new values. The
     * bindings created in initComponents still point at the bean they were built with.
     */
    public void setParametros(Parametros parametros) {
        Parametros old = this.parametros;
        this.parametros = parametros;
        firePropertyChange("parametros", old, parametros); //NOI18N
    }
    
    /**
     * Form names shown in selTipoForm. Their positions 0 to 3 map to LASER, LASER_PRE_IMPRESSO,
     * MATRICIAL and LASER_NOVO in btnAddPrinterActionPerformed, so reordering the array changes
     * which form is saved.
     */
    public Object[] getFormularios(){
        String[] formularios = {"Laser","Laser Pré Impresso", "Matricial","Laser(Novo Modelo)"};
        return formularios;
    }
    
    /**
     * Printer types. Index 0, 1 and 2 map to NORMAL, NORMAL_CONTINGENCIA and CONTINGENCIA. The
     * exact texts are also compared in the EL expressions that enable the tray checkboxes, so
     * renaming an entry breaks that enabling.
     */
    public Object[] getTipos(){
        String[] tipos = {"Normal","Normal e Contingência", "Somente Contingência"};
        return tipos;
    }
    
    /**
     * Quality labels. Index 0, 1 and 2 map to PrintQuality DRAFT, NORMAL and HIGH.
     */
    public Object[] getQualidades(){
        String[] qualidades = {"Rascunho", "Normal","Alta Qualidade"};
        return qualidades;
    }
    
    /**
     * Tray labels shared by both tray combos. Positions 0 to 7 map in order to MediaTray TOP,
     * MIDDLE, BOTTOM, ENVELOPE, MANUAL, LARGE_CAPACITY, MAIN and SIDE. The constructor's
     * preselected indexes 6 and 4 depend on this order.
     */
    public Object[] getBandejas(){
        String[] bandejas = {"Superior","Mediana", "Inferior","Envelope","Manual","Alta Capacidade","Principal","Lateral"};
        return bandejas;
    }
    
    /**
     * Duplex labels. Index 0, 1 and 2 map to Sides ONE_SIDED, DUPLEX (long edge) and TUMBLE (short
     * edge).
     */
    public Object[] getSides(){
        String[] sides = {"1 Lado","Frente e verso - borda Longa","Frente e verso - borda Curta"};
        return sides;
    }
    
    /**
     * Collects the names of all installed print services for the name combo. It returns an empty
     * array when there are none.
     */
    public Object[] getImpressoras(){
        List<String> impressoras = new ArrayList<>();
        PrintService[] ps = PrintServiceLookup.lookupPrintServices(null, null);
        // Guards against a null lookup result, so the combo simply ends up empty instead of
        // failing during construction.
        if (ps!=null){
            for (PrintService p : ps){
                impressoras.add(p.getName());
            }
        }
        return impressoras.toArray();
    }
    
    /**
     * Shows a summary of the printer selected in the table: its name, type and form, plus a line
     * for each tray not left on the default. It reads parametros.getImpressora(), so it depends on
     * the table-selection binding having set a printer.
     */
    public void showPrinter(){
        String bandejas = "";
        // For NORMAL and CONTINGENCIA only one tray line can appear, so each branch assigns rather
        // than appends.
        if (parametros.getImpressora().getTpImpressora().equals(TipoImpressora.NORMAL) && !parametros.getImpressora().isUsarBandejaNormalDefault()){
            bandejas =  "\nBandeja Normal: \t" + parametros.getImpressora().getBandejaNormal();
        }
        if (parametros.getImpressora().getTpImpressora().equals(TipoImpressora.CONTINGENCIA) && !parametros.getImpressora().isUsarBandejaContingenciaDefault()){
            bandejas = "\nBandeja Contingência: \t" + parametros.getImpressora().getBandejaContingencia();
        }
        // The combined type can show both trays. Example: the normal default is true and the
        // contingency default is false, so only the line "Bandeja Contingência" is produced. With
        // both defaults false, the normal line comes first and the contingency line is appended.
        if (parametros.getImpressora().getTpImpressora().equals(TipoImpressora.NORMAL_CONTINGENCIA)){
            if(!parametros.getImpressora().isUsarBandejaNormalDefault()){
                bandejas =  "\nBandeja Normal: \t" + parametros.getImpressora().getBandejaNormal();
            }
            
            if (!parametros.getImpressora().isUsarBandejaContingenciaDefault()){
                bandejas = bandejas + "\nBandeja Contingência: \t" + parametros.getImpressora().getBandejaContingencia();
            }
        }
        
        // The trays are printed via MediaTray's toString, while type and form use their own
        // toString. Tab characters inside a message dialog give only loose alignment.
        JOptionPane.showMessageDialog(this, "Impressora:\t " + parametros.getImpressora().getNome()
                + "\nTipo:\t " + parametros.getImpressora().getTpImpressora().toString()
                + "\nFormulário:\t " + parametros.getImpressora().getFormulario().toString()
                + bandejas
                );
    }

    /**
     * Starts the configuration window. A single argument is taken as the base directory; any other
     * number of arguments falls back to the working directory.
     */
    public static void main(final String params[]) {
        // The window is built on the event dispatch thread, as Swing requires for creating and
        // showing components.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                Config config;
                if (params.length == 1) {
                    config = new Config(params[0]);
                } else {
                    config = new Config();
                }
                // Passing null to setLocationRelativeTo centres the packed window on the screen.
                config.setLocationRelativeTo(null);
                config.setVisible(true);
            }
        });
    }

    
    /**
     * Builds the whole window. The order matters: the bean is loaded first, each widget is then
     * bound to it, and bindingGroup.bind() near the end pushes the loaded values into the widgets
     * before pack sizes the frame.
     */
    private void initComponents() {

    	// The group has to exist before any binding is added to it.
    	bindingGroup = new BindingGroup();
        // The empty bean is replaced right away. On a load failure the process exits, so the
        // widgets are never bound to this empty instance.
        parametros = new Parametros();
        try {
            parametros = createParametros();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Erro ao carregar o arquivo de configuracao: " + e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
            // The process ends here, so no window opens with unloaded settings.
            System.exit(1);
        }
        tabPanelConfig = new JTabbedPane();
        pnlDadosConfig = new JPanel();
        pnlDados = new JPanel();
        cbArmazenaDANFE = new JCheckBox();
        lblCaminhoLayout = new JLabel();
        txtPastaDANFE = new JTextField();
        btnFC2 = new JButton();
        btnFC = new JButton();
        txtPastaModelo = new JTextField();
        cbImprimeDANFE = new JCheckBox();
        cbConfImpWS = new JCheckBox();
        lblBuffer = new JLabel();
        txtBuffer = new JTextField();
        lblPorta = new JLabel();
        txtPorta = new JTextField();
        spThreadsImp = new JSpinner();
        lblThreadsImp = new JLabel();
        lblNrMaxItens = new JLabel();
        nrMaxItens = new JSpinner();
        lblNrMaxColunas = new JLabel();
        nrMaxColunas = new JSpinner();
        lblTimeout = new JLabel();
        txtTimeout = new JTextField();
        pnlBotoes = new JPanel();
        btnSalvar = new JButton();
        btnConfigLater = new JButton();
        tabWS = new JPanel();
        pnlWSNFe = new JPanel();
        txtChaveNFe = new JTextField();
        lblChaveNFe = new JLabel();
        lblURLWS = new JLabel();
        cbAtualizaIpNFe = new JCheckBox();
        lblUserWS = new JLabel();
        lblPassWS = new JLabel();
        txtUsuario = new JTextField();
        txtSenha = new JPasswordField();
        txtURL = new JTextField();
        lblTimeoutWS = new JLabel();
        txtTimeoutWS = new JTextField();
        pnlWSCTe = new JPanel();
        lblURLWSCTe = new JLabel();
        lblUserWSCTe = new JLabel();
        txtUsuarioCTe = new JTextField();
        txtURLCTe = new JTextField();
        lblSenhaWSCTe = new JLabel();
        lblTimeoutWSCTe = new JLabel();
        txtTimeoutCTe = new JTextField();
        txtSenhaCTe = new JPasswordField();
        txtChaveCTe = new JTextField();
        lblChaveCTe = new JLabel();
        cbAtualizaIpCTe = new JCheckBox();
        tabPrinters = new JPanel();
        pnlPrinters = new JPanel();
        tblPrinters = new JScrollPane();
        tableImpressoras = new JTable();
        tlbPrinters = new JToolBar();
        btnRemovePrinter = new JButton();
        pnlDadosImp = new JPanel();
        lblTipoForm = new JLabel();
        lblTipoImp = new JLabel();
        lblNomeImp = new JLabel();
        selNomeImp = new JComboBox<>();
        selTipoImp = new JComboBox<>();
        selTipoForm = new JComboBox<>();
        btnAddPrinter = new JButton();
        lblQualidadeImp = new JLabel();
        lblTipoImpressao = new JLabel();
        selQualidadeImpressao = new JComboBox<>();
        selTipoImpressao = new JComboBox<>();
        pnlBandejas = new JPanel();
        selBandejaNorm = new JComboBox<>();
        selBandejaContingencia = new JComboBox<>();
        cbUsaBandCont = new JCheckBox();
        cbUsaBandNormal = new JCheckBox();

        // Closing the window ends the JVM. The Cancel button disposes the window instead.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("Configuração do ServerPrint");
        setResizable(false);

        // Maximum and preferred size are both 550x450, and the window cannot be resized, so the
        // tab area keeps that size after pack.
        tabPanelConfig.setMaximumSize(new Dimension(550, 450));
        tabPanelConfig.setMinimumSize(new Dimension(0, 0));
        tabPanelConfig.setPreferredSize(new Dimension(550, 450));

        pnlDadosConfig.setPreferredSize(new Dimension(600, 500));
        pnlDadosConfig.setVerifyInputWhenFocusTarget(false);
        pnlDadosConfig.setLayout(new BorderLayout());

        pnlDados.setBorder(BorderFactory.createTitledBorder("Dados"));
        pnlDados.setPreferredSize(new Dimension(438, 230));

        cbArmazenaDANFE.setText("Armazena PDF");
        // READ_WRITE keeps the checkbox and Parametros.armazenaDANFE in sync in both directions.
        // The other bound fields in this method follow the same pattern.
        Binding binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, parametros,
            ELProperty.create("${armazenaDANFE}"), cbArmazenaDANFE, BeanProperty.create("selected"));
        bindingGroup.addBinding(binding);

        cbArmazenaDANFE.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cbArmazenaDANFEActionPerformed(evt);
            }
        });

        lblCaminhoLayout.setText("Caminho Layout");

        // The PDF folder cannot be typed in. It changes only through btnFC's folder chooser, and
        // that text change flows into pastaDANFE through the binding below.
        txtPastaDANFE.setEditable(false);
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, parametros,
            ELProperty.create("${pastaDANFE}"), txtPastaDANFE, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        btnFC2.setText("...");
        btnFC2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnFC2ActionPerformed(evt);
            }
        });

        btnFC.setText("...");
        // The folder button is enabled only while the "Armazena PDF" checkbox is checked, so a
        // folder can be picked only when PDF storage is on.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, cbArmazenaDANFE, ELProperty.create("${selected}"), btnFC, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);
        btnFC.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnFCActionPerformed(evt);
            }
        });

        // Unlike the PDF folder, the layout folder field stays editable, and btnFC2 is always
        // enabled.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, parametros,
            ELProperty.create("${pastaModelo}"), txtPastaModelo, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cbImprimeDANFE.setText("Efetuar a impressão do documento?");
        // Each of these checkboxes has an empty action handler. The value reaches Parametros only
        // through the binding.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, parametros,
            ELProperty.create("${imprimeDANFE}"), cbImprimeDANFE, BeanProperty.create("selected"));
        bindingGroup.addBinding(binding);

        cbImprimeDANFE.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cbImprimeDANFEActionPerformed(evt);
            }
        });

        cbConfImpWS.setText("Confirma a impressão do documento via WebService?");
        // The property name confirmaImpWs must match Parametros exactly. A wrong EL name would
        // leave the checkbox unsynchronised, with no compile-time error.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, parametros,
            ELProperty.create("${confirmaImpWs}"), cbConfImpWS, BeanProperty.create("selected"));
        bindingGroup.addBinding(binding);

        cbConfImpWS.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cbConfImpWSActionPerformed(evt);
            }
        });

        lblBuffer.setText("Tamanho do Buffer");

        // Buffer, port, timeout and the spinners are bound as text or value. Any conversion
        // between the field text and the bean's property types is left to Beans Binding.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, parametros,
            ELProperty.create("${buffer}"), txtBuffer, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lblPorta.setText("Porta");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, parametros,
            ELProperty.create("${porta}"), txtPorta, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        txtPorta.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtPortaActionPerformed(evt);
            }
        });

        // Spinner values go to threadsImpressao, nrMaxItens and nrMaxColunas. No range is set
        // here, so the spinners keep their default model.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, parametros,
            ELProperty.create("${threadsImpressao}"), spThreadsImp, BeanProperty.create("value"));
        bindingGroup.addBinding(binding);

        lblThreadsImp.setText("Threads Impressão");

        lblNrMaxItens.setText("Número Itens");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, parametros,
            ELProperty.create("${nrMaxItens}"), nrMaxItens, BeanProperty.create("value"));
        bindingGroup.addBinding(binding);

        lblNrMaxColunas.setText("Número Colunas");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, parametros,
            ELProperty.create("${nrMaxColunas}"), nrMaxColunas, BeanProperty.create("value"));
        bindingGroup.addBinding(binding);

        lblTimeout.setText("Timeout");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, parametros,
            ELProperty.create("${timeout}"), txtTimeout, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        txtTimeout.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtTimeoutActionPerformed(evt);
            }
        });

        // Two row blocks: the folders and checkboxes on top, then the numeric fields with labels
        // aligned to the trailing edge. The trailing gap of 373 keeps the narrow numeric column on
        // the left.
        GroupLayout pnlDadosLayout = new GroupLayout(pnlDados);
        pnlDados.setLayout(pnlDadosLayout);
        pnlDadosLayout.setHorizontalGroup(
            pnlDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlDadosLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(pnlDadosLayout.createSequentialGroup()
                        .addGroup(pnlDadosLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(lblCaminhoLayout)
                            .addComponent(cbArmazenaDANFE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(pnlDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(txtPastaDANFE, GroupLayout.DEFAULT_SIZE, 378, Short.MAX_VALUE)
                            .addComponent(txtPastaModelo, GroupLayout.DEFAULT_SIZE, 378, Short.MAX_VALUE)
                            .addComponent(cbImprimeDANFE)
                            .addComponent(cbConfImpWS))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(pnlDadosLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(btnFC2)
                            .addComponent(btnFC)))
                    .addGroup(pnlDadosLayout.createSequentialGroup()
                        .addGroup(pnlDadosLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(lblPorta)
                            .addComponent(lblThreadsImp)
                            .addComponent(lblNrMaxItens)
                            .addComponent(lblNrMaxColunas)
                            .addComponent(lblBuffer)
                            .addComponent(lblTimeout))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(pnlDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(txtTimeout)
                            .addComponent(nrMaxColunas)
                            .addComponent(nrMaxItens)
                            .addComponent(spThreadsImp)
                            .addComponent(txtPorta)
                            .addComponent(txtBuffer, GroupLayout.DEFAULT_SIZE, 59, Short.MAX_VALUE))
                        .addPreferredGap(ComponentPlacement.RELATED, 373, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Rows are stacked top to bottom in the order they are declared. The final gap of 111
        // fills the rest of the preferred height.
        pnlDadosLayout.setVerticalGroup(
            pnlDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlDadosLayout.createSequentialGroup()
                .addGroup(pnlDadosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cbArmazenaDANFE)
                    .addComponent(txtPastaDANFE, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnFC))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(pnlDadosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txtPastaModelo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblCaminhoLayout)
                    .addComponent(btnFC2))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(cbImprimeDANFE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(cbConfImpWS, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(pnlDadosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lblBuffer, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtBuffer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(pnlDadosLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lblPorta, GroupLayout.DEFAULT_SIZE, 20, Short.MAX_VALUE)
                    .addComponent(txtPorta))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(pnlDadosLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lblThreadsImp, GroupLayout.DEFAULT_SIZE, 20, Short.MAX_VALUE)
                    .addComponent(spThreadsImp))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(pnlDadosLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lblNrMaxItens, GroupLayout.DEFAULT_SIZE, 20, Short.MAX_VALUE)
                    .addComponent(nrMaxItens))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(pnlDadosLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lblNrMaxColunas, GroupLayout.DEFAULT_SIZE, 20, Short.MAX_VALUE)
                    .addComponent(nrMaxColunas))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(pnlDadosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lblTimeout, GroupLayout.DEFAULT_SIZE, 20, Short.MAX_VALUE)
                    .addComponent(txtTimeout))
                .addGap(111, 111, 111))
        );

        pnlDadosConfig.add(pnlDados, BorderLayout.CENTER);

        // Icons are loaded from the classpath under the config resources folder, so those images
        // must be packaged alongside the class.
        btnSalvar.setIcon(new ImageIcon(getClass().getResource("/br/com/alnevan/print/config/resources/save.png")));
        btnSalvar.setText("Salvar");
        btnSalvar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalvarActionPerformed(evt);
            }
        });
        pnlBotoes.add(btnSalvar);

        btnConfigLater.setIcon(new ImageIcon(getClass().getResource("/br/com/alnevan/print/config/resources/exit.png")));
        btnConfigLater.setText("Cancelar");
        btnConfigLater.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnConfigLaterActionPerformed(evt);
            }
        });
        pnlBotoes.add(btnConfigLater);

        pnlDadosConfig.add(pnlBotoes, BorderLayout.SOUTH);

        // The first tab holds the general settings together with the Save and Cancel buttons. Save
        // writes every tab, because all tabs edit the same bean.
        tabPanelConfig.addTab("Dados", pnlDadosConfig);

        tabWS.setLayout(new BorderLayout());

        pnlWSNFe.setBorder(BorderFactory.createTitledBorder("Web Service NF-e"));
        pnlWSNFe.setPreferredSize(new Dimension(546, 200));

        // Both registration-key fields are shown in bold. btnSalvarActionPerformed requires a key
        // whenever its "atualiza IP" checkbox is checked.
        txtChaveNFe.setFont(new Font("Tahoma", Font.BOLD, 11));
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, parametros,
            ELProperty.create("${chaveNFe}"), txtChaveNFe, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lblChaveNFe.setText("Chave");

        lblURLWS.setText("URL");

        // Here the label is set through setLabel, and the action command is set to the same text.
        cbAtualizaIpNFe.setActionCommand("Atualizar IP automaticamente?");
        cbAtualizaIpNFe.setLabel("Atualizar IP automaticamente?");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, parametros,
            ELProperty.create("${atualizaIpNFe}"), cbAtualizaIpNFe, BeanProperty.create("selected"));
        bindingGroup.addBinding(binding);

        cbAtualizaIpNFe.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cbAtualizaIpNFeActionPerformed(evt);
            }
        });

        lblUserWS.setText("Usuário");

        lblPassWS.setText("Senha");

        // Nested EL paths such as webService.usuario write into the web-service object held by
        // Parametros. Save validates the URL only when that object and its endereco are non-null
        // and non-blank.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, parametros,
            ELProperty.create("${webService.usuario}"), txtUsuario, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        txtUsuario.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtUsuarioActionPerformed(evt);
            }
        });

        // The password field is bound through its text property, so the password is kept in
        // Parametros as plain text and written that way to the XML.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, parametros,
            ELProperty.create("${webService.senha}"), txtSenha, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, parametros,
            ELProperty.create("${webService.endereco}"), txtURL, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lblTimeoutWS.setText("Timeout");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, parametros,
            ELProperty.create("${webService.timeout}"), txtTimeoutWS, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Labels trail-align in one column and the fields fill a second column. The URL field
        // stretches while the key and timeout fields keep fixed widths.
        GroupLayout pnlWSNFeLayout = new GroupLayout(pnlWSNFe);
        pnlWSNFe.setLayout(pnlWSNFeLayout);
        pnlWSNFeLayout.setHorizontalGroup(
            pnlWSNFeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlWSNFeLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlWSNFeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lblUserWS, GroupLayout.Alignment.TRAILING)
                    .addComponent(lblURLWS, GroupLayout.Alignment.TRAILING)
                    .addComponent(lblPassWS, GroupLayout.Alignment.TRAILING)
                    .addComponent(lblTimeoutWS, GroupLayout.Alignment.TRAILING)
                    .addComponent(lblChaveNFe, GroupLayout.Alignment.TRAILING))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(pnlWSNFeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbAtualizaIpNFe, GroupLayout.PREFERRED_SIZE, 182, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtTimeoutWS, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtChaveNFe, GroupLayout.PREFERRED_SIZE, 173, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtURL, GroupLayout.DEFAULT_SIZE, 476, Short.MAX_VALUE)
                    .addGroup(pnlWSNFeLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(txtSenha, GroupLayout.Alignment.LEADING)
                        .addComponent(txtUsuario, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 189, Short.MAX_VALUE)))
                .addContainerGap())
        );
        pnlWSNFeLayout.setVerticalGroup(
            pnlWSNFeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlWSNFeLayout.createSequentialGroup()
                .addGroup(pnlWSNFeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lblURLWS)
                    .addComponent(txtURL, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(pnlWSNFeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lblUserWS)
                    .addComponent(txtUsuario, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(12, 12, 12)
                .addGroup(pnlWSNFeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lblPassWS)
                    .addComponent(txtSenha, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(pnlWSNFeLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(lblTimeoutWS, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(txtTimeoutWS, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(pnlWSNFeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lblChaveNFe, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtChaveNFe, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(cbAtualizaIpNFe)
                .addContainerGap(8, Short.MAX_VALUE))
        );

        // The NF-e block sits at the top of the WebService tab, and the CT-e block below fills the
        // remaining height.
        tabWS.add(pnlWSNFe, BorderLayout.NORTH);

        pnlWSCTe.setBorder(BorderFactory.createTitledBorder("Web Service CT-e"));

        lblURLWSCTe.setText("URL");

        lblUserWSCTe.setText("Usuário");

        // The CT-e fields mirror the NF-e ones but bind to webServiceCTe and chaveCTe. Save
        // validates them in the same way.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, parametros,
            ELProperty.create("${webServiceCTe.usuario}"), txtUsuarioCTe, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, parametros,
            ELProperty.create("${webServiceCTe.endereco}"), txtURLCTe, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lblSenhaWSCTe.setText("Senha");

        lblTimeoutWSCTe.setText("Timeout");

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, parametros,
            ELProperty.create("${webServiceCTe.timeout}"), txtTimeoutCTe, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, parametros,
            ELProperty.create("${webServiceCTe.senha}"), txtSenhaCTe, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        txtChaveCTe.setFont(new Font("Tahoma", Font.BOLD, 11));
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, parametros,
            ELProperty.create("${chaveCTe}"), txtChaveCTe, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lblChaveCTe.setText("Chave");

        cbAtualizaIpCTe.setActionCommand("Atualizar IP automaticamente?");
        cbAtualizaIpCTe.setLabel("Atualizar IP automaticamente?");
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, parametros,
            ELProperty.create("${atualizaIpCTe}"), cbAtualizaIpCTe, BeanProperty.create("selected"));
        bindingGroup.addBinding(binding);

        // The nested parallel group with a gap of 10 indents "Chave" so that its trailing edge
        // lines up with the other labels.
        GroupLayout pnlWSCTeLayout = new GroupLayout(pnlWSCTe);
        pnlWSCTe.setLayout(pnlWSCTeLayout);
        pnlWSCTeLayout.setHorizontalGroup(
            pnlWSCTeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlWSCTeLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlWSCTeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lblSenhaWSCTe, GroupLayout.Alignment.TRAILING)
                    .addComponent(lblUserWSCTe, GroupLayout.Alignment.TRAILING)
                    .addComponent(lblURLWSCTe, GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.TRAILING, pnlWSCTeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(pnlWSCTeLayout.createSequentialGroup()
                            .addGap(10, 10, 10)
                            .addComponent(lblChaveCTe))
                        .addComponent(lblTimeoutWSCTe)))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(pnlWSCTeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cbAtualizaIpCTe, GroupLayout.PREFERRED_SIZE, 182, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtURLCTe, GroupLayout.DEFAULT_SIZE, 473, Short.MAX_VALUE)
                    .addGroup(pnlWSCTeLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(txtUsuarioCTe, GroupLayout.Alignment.LEADING)
                        .addComponent(txtSenhaCTe, GroupLayout.Alignment.LEADING)
                        .addComponent(txtTimeoutCTe, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 196, GroupLayout.PREFERRED_SIZE))
                    .addComponent(txtChaveCTe, GroupLayout.PREFERRED_SIZE, 173, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        pnlWSCTeLayout.setVerticalGroup(
            pnlWSCTeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlWSCTeLayout.createSequentialGroup()
                .addGroup(pnlWSCTeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txtURLCTe, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblURLWSCTe))
                .addGap(11, 11, 11)
                .addGroup(pnlWSCTeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lblUserWSCTe)
                    .addComponent(txtUsuarioCTe, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(pnlWSCTeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lblSenhaWSCTe)
                    .addComponent(txtSenhaCTe, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(7, 7, 7)
                .addGroup(pnlWSCTeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txtTimeoutCTe, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblTimeoutWSCTe))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(pnlWSCTeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lblChaveCTe, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtChaveCTe, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(cbAtualizaIpCTe)
                .addContainerGap(46, Short.MAX_VALUE))
        );

        // The CT-e panel has no preferred size of its own, so it takes whatever space the NF-e
        // panel leaves.
        tabWS.add(pnlWSCTe, BorderLayout.CENTER);

        tabPanelConfig.addTab("WebService", tabWS);

        tabPrinters.setLayout(new BorderLayout());

        pnlPrinters.setBorder(BorderFactory.createTitledBorder("Impressoras"));
        pnlPrinters.setPreferredSize(new Dimension(150, 147));

        // The table rows come from impressorasObserver, the observable wrapper built in
        // createParametros, rather than the raw list. Adds and removes through it update the
        // table.
        ELProperty eLProperty = ELProperty.create("${impressorasObserver}");
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, parametros, eLProperty, tableImpressoras);
        // Only the printer name is shown as a column. Type, form and trays are visible only
        // through the double-click dialog.
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${nome}"));
        columnBinding.setColumnName("Nome");
        columnBinding.setColumnClass(String.class);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        // Keeps the table selection and Parametros.impressora in sync. showPrinter and
        // btnRemovePrinterActionPerformed act on whichever printer this binding last wrote.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, parametros,
                ELProperty.create("${impressora}"), tableImpressoras, BeanProperty.create("selectedElement"));
        bindingGroup.addBinding(binding);

        // The click handler is empty. Double clicks are handled by the listener added in the
        // constructors.
        tableImpressoras.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tableImpressorasMouseClicked(evt);
            }
        });

        tblPrinters.setViewportView(tableImpressoras);

        // The toolbar cannot be dragged off, and its only item is the remove button.
        tlbPrinters.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        tlbPrinters.setFloatable(false);
        tlbPrinters.setRollover(true);

        // The remove button shows an icon only. It removes the printer that is currently selected
        // in the table.
        btnRemovePrinter.setIcon(new ImageIcon(getClass().getResource("/br/com/alnevan/print/config/resources/apagar.gif")));
        btnRemovePrinter.setFocusable(false);
        btnRemovePrinter.setHorizontalTextPosition(SwingConstants.CENTER);
        btnRemovePrinter.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnRemovePrinter.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnRemovePrinterActionPerformed(evt);
            }
        });
        tlbPrinters.add(btnRemovePrinter);

        // The toolbar sits above the scrolling table, and both stretch to the panel width.
        GroupLayout pnlPrintersLayout = new GroupLayout(pnlPrinters);
        pnlPrinters.setLayout(pnlPrintersLayout);
        pnlPrintersLayout.setHorizontalGroup(
            pnlPrintersLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, pnlPrintersLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlPrintersLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(tblPrinters, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 518, Short.MAX_VALUE)
                    .addComponent(tlbPrinters, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 518, Short.MAX_VALUE))
                .addContainerGap())
        );
        pnlPrintersLayout.setVerticalGroup(
            pnlPrintersLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlPrintersLayout.createSequentialGroup()
                .addComponent(tlbPrinters, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(tblPrinters, GroupLayout.DEFAULT_SIZE, 78, Short.MAX_VALUE)
                .addContainerGap())
        );

        tabPrinters.add(pnlPrinters, BorderLayout.CENTER);

        pnlDadosImp.setBorder(BorderFactory.createTitledBorder("Dados"));

        lblTipoForm.setText("Formulário:");

        lblTipoImp.setText("Tipo:");

        lblNomeImp.setText("Nome:");

        // The name combo is filled once, at construction, so printers installed while the window
        // is open do not appear.
        selNomeImp.setModel(new DefaultComboBoxModel<>(getImpressoras()));
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, parametros,
            ELProperty.create("${impressora.printers}"), selNomeImp, BeanProperty.create("renderer"));
        bindingGroup.addBinding(binding);

        // The type, form, quality and duplex combos are filled from the array methods. Their
        // indexes are what btnAddPrinterActionPerformed reads, not their texts.
        selTipoImp.setModel(new DefaultComboBoxModel<>(getTipos()));

        selTipoForm.setModel(new DefaultComboBoxModel<>(getFormularios()));

        // Adds a printer built from the current selections on this panel to the observable list.
        btnAddPrinter.setIcon(new ImageIcon(getClass().getResource("/br/com/alnevan/print/config/resources/add.png")));
        btnAddPrinter.setText("Adicionar");
        btnAddPrinter.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAddPrinterActionPerformed(evt);
            }
        });

        lblQualidadeImp.setText("Qualidade Impressão:");

        lblTipoImpressao.setText("Tipo Impressão:");

        // Quality and duplex are not bound to Parametros. They feed only the Impressora created
        // when the add button is pressed.
        selQualidadeImpressao.setModel(new DefaultComboBoxModel<>(getQualidades()));
        selQualidadeImpressao.setMinimumSize(new Dimension(27, 19));
        selQualidadeImpressao.setPreferredSize(new Dimension(78, 27));

        selTipoImpressao.setModel(new DefaultComboBoxModel<>(getSides()));
        selTipoImpressao.setMinimumSize(new Dimension(78, 27));
        selTipoImpressao.setPreferredSize(new Dimension(78, 27));

        pnlBandejas.setBorder(BorderFactory.createTitledBorder("Seleção de bandejas"));
        pnlBandejas.setPreferredSize(new Dimension(600, 84));

        // Both tray combos share the same label list and therefore the same index mapping.
        selBandejaNorm.setModel(new DefaultComboBoxModel<>(getBandejas()));
        selBandejaNorm.setPreferredSize(new Dimension(78, 27));
        // The ${!selected} expression enables the normal tray combo only while "use default tray"
        // is unchecked. It starts disabled because the checkbox starts checked.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, cbUsaBandNormal,
            ELProperty.create("${!selected}"), selBandejaNorm, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        selBandejaNorm.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                selBandejaNormActionPerformed(evt);
            }
        });

        selBandejaContingencia.setModel(new DefaultComboBoxModel<>(getBandejas()));
        selBandejaContingencia.setMinimumSize(new Dimension(27, 20));
        selBandejaContingencia.setPreferredSize(new Dimension(78, 27));
        // The contingency tray follows the same rule against cbUsaBandCont.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, cbUsaBandCont,
            ELProperty.create("${!selected}"), selBandejaContingencia, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        selBandejaContingencia.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                selBandejaContingenciaActionPerformed(evt);
            }
        });

        cbUsaBandCont.setFont(new Font("Tahoma", Font.PLAIN, 10));
        // Starts checked, so a new printer uses the default contingency tray unless the user
        // unchecks the box.
        cbUsaBandCont.setSelected(true);
        cbUsaBandCont.setText("Usar bandeja default para impressão em contingência?");
        // Enabled only when the type text is "Somente Contingência" or "Normal e Contingência".
        // The initial type is "Normal", so the checkbox starts disabled. Its checked state still
        // reaches the new Impressora, though.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, selTipoImp,
            ELProperty.create("${selectedItem == 'Somente Contingência' || selectedItem == 'Normal e Contingência'}"),
            cbUsaBandCont, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        cbUsaBandCont.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cbUsaBandContActionPerformed(evt);
            }
        });

        cbUsaBandNormal.setFont(new Font("Tahoma", Font.PLAIN, 10));
        // Starts checked, which makes the normal printer's default tray the initial choice.
        cbUsaBandNormal.setSelected(true);
        cbUsaBandNormal.setText("Usar bandeja default para impressão normal?");
        cbUsaBandNormal.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // Enabled for "Normal" and "Normal e Contingência". For "Somente Contingência" it greys
        // out but keeps its current checked state.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, selTipoImp,
            ELProperty.create("${selectedItem == 'Normal' || selectedItem == 'Normal e Contingência'}"),
            cbUsaBandNormal, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        cbUsaBandNormal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cbUsaBandNormalActionPerformed(evt);
            }
        });

        // The checkboxes sit on top with their tray combos below, and the trailing gap of 314
        // pushes both columns to the left.
        GroupLayout pnlBandejasLayout = new GroupLayout(pnlBandejas);
        pnlBandejas.setLayout(pnlBandejasLayout);
        pnlBandejasLayout.setHorizontalGroup(
            pnlBandejasLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, pnlBandejasLayout.createSequentialGroup()
                .addGroup(pnlBandejasLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(pnlBandejasLayout.createSequentialGroup()
                        .addComponent(selBandejaNorm, GroupLayout.PREFERRED_SIZE, 224, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED))
                    .addGroup(GroupLayout.Alignment.TRAILING, pnlBandejasLayout.createSequentialGroup()
                        .addComponent(cbUsaBandNormal)
                        .addGap(7, 7, 7)))
                .addGroup(pnlBandejasLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(selBandejaContingencia, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(cbUsaBandCont, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(314, 314, 314))
        );
        pnlBandejasLayout.setVerticalGroup(
            pnlBandejasLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlBandejasLayout.createSequentialGroup()
                .addGroup(pnlBandejasLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cbUsaBandNormal)
                    .addComponent(cbUsaBandCont))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(pnlBandejasLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(selBandejaNorm, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                    .addComponent(selBandejaContingencia, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Reports the printer data panel as the accessible parent of the contingency checkbox,
        // even though the checkbox is placed inside the trays panel.
        cbUsaBandCont.getAccessibleContext().setAccessibleParent(pnlDadosImp);

        // Labels are in one column, separated by a gap of 27 from the combos. The trays panel
        // spans the full width, and the add button sits below it.
        GroupLayout pnlDadosImpLayout = new GroupLayout(pnlDadosImp);
        pnlDadosImp.setLayout(pnlDadosImpLayout);
        pnlDadosImpLayout.setHorizontalGroup(
            pnlDadosImpLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlDadosImpLayout.createSequentialGroup()
                .addGroup(pnlDadosImpLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(pnlBandejas, GroupLayout.Alignment.LEADING, 0, 522, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.LEADING, pnlDadosImpLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(pnlDadosImpLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(btnAddPrinter, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
                            .addGroup(pnlDadosImpLayout.createSequentialGroup()
                                .addGroup(pnlDadosImpLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(lblNomeImp)
                                    .addComponent(lblTipoImp)
                                    .addComponent(lblTipoForm)
                                    .addComponent(lblQualidadeImp)
                                    .addComponent(lblTipoImpressao))
                                .addGap(27, 27, 27)
                                .addGroup(pnlDadosImpLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(selTipoImpressao, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(selQualidadeImpressao, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(selTipoForm, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(selTipoImp, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(selNomeImp, 0, 380, Short.MAX_VALUE))))))
                .addContainerGap(16, Short.MAX_VALUE))
        );
        pnlDadosImpLayout.setVerticalGroup(
            pnlDadosImpLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlDadosImpLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(pnlDadosImpLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lblNomeImp)
                    .addComponent(selNomeImp, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(pnlDadosImpLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lblTipoImp)
                    .addComponent(selTipoImp, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(pnlDadosImpLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(selTipoForm, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblTipoForm))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(pnlDadosImpLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lblQualidadeImp)
                    .addComponent(selQualidadeImpressao, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(pnlDadosImpLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lblTipoImpressao)
                    .addComponent(selTipoImpressao, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(pnlBandejas, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btnAddPrinter))
        );

        // Clears the accessible name of the trays panel, so assistive tools do not get a name for
        // it from this code.
        pnlBandejas.getAccessibleContext().setAccessibleName("");

        // The printer data panel goes at the top of the Printers tab, and the list panel fills the
        // space below it.
        tabPrinters.add(pnlDadosImp, BorderLayout.PAGE_START);

        tabPanelConfig.addTab("Impressoras", tabPrinters);

        getContentPane().add(tabPanelConfig, BorderLayout.CENTER);

        // Activates all the bindings in the group at once, which copies the loaded values into the
        // widgets and starts two-way syncing.
        bindingGroup.bind();

        // pack applies the preferred sizes set above. The frame was already made non-resizable.
        pack();
    }

    /**
     * Empty handler. PDF storage reaches Parametros, and btnFC's enabled state, through bindings.
     */
    private void cbArmazenaDANFEActionPerformed(ActionEvent evt) {
    }

    /**
     * Lets the user pick the PDF storage folder. Cancelling leaves the current path unchanged.
     */
    private void btnFCActionPerformed(ActionEvent evt) {
        JFileChooser fc = new JFileChooser();
        // Only directories can be chosen, because the value is a folder path.
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            // Setting the text fires the text binding, which updates pastaDANFE even though the
            // field cannot be edited by hand.
            txtPastaDANFE.setText(fc.getSelectedFile().getPath());
        } 	
    }

    private void cbAtualizaIpNFeActionPerformed(ActionEvent evt) {	
    }

    /**
     * Validates and then saves. Both URLs are checked only when they are non-blank, each "atualiza
     * IP" flag needs its key, and the bean is then marshalled to PATH/config/parametros.xml. A
     * success ends the process with code 0. A URL or validation problem leaves the window open for
     * correction, and any other failure exits with code 1.
     */
    private void btnSalvarActionPerformed(ActionEvent evt) {
        try {
            // A missing web-service object, or a null or blank address, skips the URL check, so an
            // empty URL is saved as it is.
            if (parametros.getWebService() != null) {
                if (parametros.getWebService().getEndereco() != null &&
                    !parametros.getWebService().getEndereco().trim().isEmpty()) {
                    validarURL(parametros.getWebService().getEndereco());
                }
            }
            if (parametros.getWebServiceCTe() != null) {
                if (parametros.getWebServiceCTe().getEndereco() != null &&
                    !parametros.getWebServiceCTe().getEndereco().trim().isEmpty()) {
                    validarURL(parametros.getWebServiceCTe().getEndereco());
                }
            }
            // Example: atualizaIpNFe is true and chaveNFe is "  ". After trimming it is empty, so
            // a warning is shown and nothing is written.
            if (parametros.isAtualizaIpNFe() &&
                (parametros.getChaveNFe() == null || parametros.getChaveNFe().trim().isEmpty())) {
                throw new ValidacaoException( "É necessário informar a chave de registro "
                                    + "para que o IP seja atualizado automaticamente.");
            }
            if (parametros.isAtualizaIpCTe() &&
                (parametros.getChaveCTe() == null || parametros.getChaveCTe().trim().isEmpty())) {
                throw new ValidacaoException( "É necessário informar a chave de registro "
                                    + "para que o IP seja atualizado automaticamente.");
            }
            // A new JAXB context for Parametros is created on each save, matching the one used for
            // loading.
            JAXBContext ctx = JAXBContext.newInstance(Parametros.class);
            Marshaller marshaller = ctx.createMarshaller();
            // Formatted output writes the XML with line breaks and indentation.
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            // Overwrites the same file that createParametros read, using the current state of the
            // bound bean.
            marshaller.marshal(parametros, new File(PATH + "/config/" + ARQUIVO_CFG));
            JOptionPane.showMessageDialog(this, "Configuração realizada com sucesso! \n Caso o servidor esteja iniciado, favor reiniciar para que as configurações tenham efeito!", "Configuração", JOptionPane.INFORMATION_MESSAGE);
            // The process ends after a successful save.
            System.exit(0);
        } catch (MalformedURLException e){
            // Reached through validarURL. The window stays open, so the URL can be corrected.
            JOptionPane.showMessageDialog(this, "URL Inválida! " + e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
        } catch (ValidacaoException e) {
            // A missing key leads here. The warning leaves all edits in place.
            JOptionPane.showMessageDialog(this, e.getMessage(), "Atenção", JOptionPane.WARNING_MESSAGE);
        } catch (Exception e) {
            // Any other failure, for example while writing the file, ends the process with code 1
            // after the message.
            JOptionPane.showMessageDialog(this, "Erro ao salvar a configuração: " + e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
            System.exit(1);
        } 
    }

    /**
     * Empty handler. The port value reaches Parametros through its binding, not through this
     * handler.
     */
    private void txtPortaActionPerformed(ActionEvent evt) {
    }

    /**
     * Closes the window without writing the file, so every edit made in this session is discarded.
     */
    private void btnConfigLaterActionPerformed(ActionEvent evt) {
	dispose();
    }

    private void txtUsuarioActionPerformed(ActionEvent evt) {
    }

    /**
     * Builds an Impressora from the current selections. Each combo index is mapped to an enum or
     * attribute constant, and an index not listed in a switch, such as -1 for no selection, leaves
     * that property unset. Trays chosen by hand are checked against the printer's print service,
     * and the printer is added only if the list does not already contain an equal entry.
     */
    private void btnAddPrinterActionPerformed(ActionEvent evt) {
        Impressora impressora = new Impressora();
        // The name comes straight from the print-service list, so it is later matched back to its
        // service by findPrintService.
        impressora.setNome((String)selNomeImp.getSelectedItem());
        
        // Example: index 3, "Laser(Novo Modelo)", selects FormularioImpressao.LASER_NOVO.
        switch (selTipoForm.getSelectedIndex()){
            case 0:
                impressora.setFormulario(FormularioImpressao.LASER);
                break;
            case 1:
                impressora.setFormulario(FormularioImpressao.LASER_PRE_IMPRESSO);
                break;
            case 2:
                impressora.setFormulario(FormularioImpressao.MATRICIAL);
                break;
            case 3:
                impressora.setFormulario(FormularioImpressao.LASER_NOVO);
                break;
            default:
                break;
        }
        
        // The index order follows getTipos: 1 is "Normal e Contingência", which maps to
        // NORMAL_CONTINGENCIA.
        switch (selTipoImp.getSelectedIndex()){
            case 0:
                impressora.setTpImpressora(TipoImpressora.NORMAL);
                break;
            case 1:
                impressora.setTpImpressora(TipoImpressora.NORMAL_CONTINGENCIA);
                break;
            case 2:
                impressora.setTpImpressora(TipoImpressora.CONTINGENCIA);
                break;
            default:
                break;
        }
        
        // The index follows getSides. DUPLEX is the long-edge option and TUMBLE is the short-edge
        // option.
        switch (selTipoImpressao.getSelectedIndex()){
            case 0:
                impressora.setSideImpressao(Sides.ONE_SIDED);
                break;
            case 1:
                impressora.setSideImpressao(Sides.DUPLEX);
                break;
            case 2:
                impressora.setSideImpressao(Sides.TUMBLE);
                break;
            default:
                break;
        }
        // Both trays are always set from their combos, even when a default-tray box is checked.
        // The default flags stored further down decide whether the tray values are used by
        // showPrinter and the support checks.
        switch (selBandejaNorm.getSelectedIndex()){
            case 0:
                impressora.setBandejaNormal(MediaTray.TOP);
                break;
            case 1:
                impressora.setBandejaNormal(MediaTray.MIDDLE);
                break;
            case 2:
                impressora.setBandejaNormal(MediaTray.BOTTOM);
                break;
            case 3:
                impressora.setBandejaNormal(MediaTray.ENVELOPE);
                break;
            case 4:
                impressora.setBandejaNormal(MediaTray.MANUAL);
                break;
            case 5:
                impressora.setBandejaNormal(MediaTray.LARGE_CAPACITY);
                break;
            case 6:
                impressora.setBandejaNormal(MediaTray.MAIN);
                break;
            case 7:
                impressora.setBandejaNormal(MediaTray.SIDE);
                break;
            default:
                break;
        }
        // Same index-to-MediaTray mapping as for the normal tray, applied to the contingency
        // combo.
        switch (selBandejaContingencia.getSelectedIndex()){
            case 0:
                impressora.setBandejaContingencia(MediaTray.TOP);
                break;
            case 1:
                impressora.setBandejaContingencia(MediaTray.MIDDLE);
                break;
            case 2:
                impressora.setBandejaContingencia(MediaTray.BOTTOM);
                break;
            case 3:
                impressora.setBandejaContingencia(MediaTray.ENVELOPE);
                break;
            case 4:
                impressora.setBandejaContingencia(MediaTray.MANUAL);
                break;
            case 5:
                impressora.setBandejaContingencia(MediaTray.LARGE_CAPACITY);
                break;
            case 6:
                impressora.setBandejaContingencia(MediaTray.MAIN);
                break;
            case 7:
                impressora.setBandejaContingencia(MediaTray.SIDE);
                break;
            default:
                break;
        }
        // The index follows getQualidades: 0 is DRAFT, 1 is NORMAL and 2 is HIGH.
        switch (selQualidadeImpressao.getSelectedIndex()){
            case 0:
                impressora.setQualidadeImpressao(PrintQuality.DRAFT);
                break;
            case 1:
                impressora.setQualidadeImpressao(PrintQuality.NORMAL);
                break;
            case 2:
                impressora.setQualidadeImpressao(PrintQuality.HIGH);
                break;
            default:
                break;
        }
        // Stores the checkbox states, which decide whether the tray values above count for this
        // printer.
        impressora.setUsarBandejaNormalDefault(cbUsaBandNormal.isSelected());
        impressora.setUsarBandejaContingenciaDefault(cbUsaBandCont.isSelected());
        // Collects failures from both tray checks, so that both messages can be shown before the
        // add is refused.
        boolean erro = false;
        // Resolves the print service by name before the tray checks, which query that service.
        setPrintService(impressora);
        // A tray is checked only when the user turned off the default. Example: normal default
        // unchecked with "Envelope" chosen asks the service whether MediaTray.ENVELOPE is
        // supported.
        if (!cbUsaBandNormal.isSelected()){
            if (!impressora.getPService().isAttributeValueSupported(impressora.getBandejaNormal(), null, null)){
                JOptionPane.showMessageDialog(null, "Bandeja normal: " + impressora.getBandejaNormal() + " não suportada pela impressora", "Erro", JOptionPane.ERROR_MESSAGE);
                erro = true;
            }
        }
        // The contingency tray is checked in the same way, and independently of the normal tray.
        if (!cbUsaBandCont.isSelected()){
            if (!impressora.getPService().isAttributeValueSupported(impressora.getBandejaContingencia(), null, null)){
                JOptionPane.showMessageDialog(null, "Bandeja contingência: " + impressora.getBandejaContingencia() + " não suportada pela impressora", "Erro", JOptionPane.ERROR_MESSAGE);
                erro = true;
            }
        }
        // An unsupported tray stops the add, and the printer list stays as it was.
        if (!erro){       
            // The duplicate test relies on Impressora's equals. Adding through the observable
            // wrapper makes the new row appear in the table.
            if (!parametros.getImpressorasObserver().contains(impressora)){
                parametros.getImpressorasObserver().add(impressora);
            } else {
                JOptionPane.showMessageDialog(null, "Essa impressora já foi adicionada", "Erro", JOptionPane.ERROR_MESSAGE);
            }
       }
    }

    /**
     * Removes the printer that the selection binding last stored in parametros.impressora, through
     * the observable list, so the table drops the row.
     */
    private void btnRemovePrinterActionPerformed(ActionEvent evt) {
	parametros.getImpressorasObserver().remove(parametros.getImpressora());
    }

    /**
     * Empty handler. Opening the details dialog is handled by the constructors' mousePressed
     * listener.
     */
    private void tableImpressorasMouseClicked(MouseEvent evt) {
    }

    /**
     * Picks the layout model folder. Like btnFC it accepts directories only, and cancelling keeps
     * the current text.
     */
    private void btnFC2ActionPerformed(ActionEvent evt) {
        JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            txtPastaModelo.setText(fc.getSelectedFile().getPath());
        } 	
    }

    /**
     * Empty handler. Web-service confirmation is saved through its binding.
     */
    private void cbConfImpWSActionPerformed(ActionEvent evt) {    
    }

    private void cbImprimeDANFEActionPerformed(ActionEvent evt) {
    }

    private void txtTimeoutActionPerformed(ActionEvent evt) {
    }

    private void selBandejaNormActionPerformed(ActionEvent evt) {
    }

    private void cbUsaBandContActionPerformed(ActionEvent evt) {
    }

    private void selBandejaContingenciaActionPerformed(ActionEvent evt) {
    }

    private void cbUsaBandNormalActionPerformed(ActionEvent evt) {
    }

    /**
     * Checks that the address parses as a URL and that a connection object can be created for it.
     * Any exception is turned into a MalformedURLException, which btnSalvarActionPerformed reports
     * as "URL Inválida!".
     */
    private void validarURL(String endereco) throws MalformedURLException{
        try {
            // Example: "servidor/ws" has no protocol, so the URL constructor throws and the
            // message ends up in the dialog.
            URL url = new URL(endereco); 
            // openConnection only creates the connection object and does not contact the server,
            // so an unreachable host still passes.
            url.openConnection(); 
        } catch (Exception e){
            // Only the message is kept. The original exception type and stack trace are dropped.
            throw new MalformedURLException(e.getMessage());
        }
    }
}
