/*
 * Collects a nick, an optional e-mail and a country, then sends them with MainCanvas.savedScore as
 * query parameters of one HTTP request. On the UI thread, OK checks the two required fields,
 * copies all three into the midlet and starts a worker thread. The worker replaces the form
 * content with a progress message, builds the URL from percent-encoded values and checks the
 * response code. On HTTP 200 it returns to the main menu through the same static state changes as
 * Cancel; any exception leaves a failure message on this form.
 */
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

class GlobalScoreScreen extends Form implements Runnable, CommandListener{
    
    ChampionshipTrophy2013_360_640_TS  midlet;
    
    TextField nickField;
     TextField emailField;
      TextField countryField;
    
   
    
    Command okCommand;
    Command cancelCommand;
    Command privacyCommand;
    
    Thread submitThread;
    HttpConnection connection;
    Alert errorAlert;
    
    GlobalScoreScreen(ChampionshipTrophy2013_360_640_TS  midlet){
        super("Global Scorecard");
        this.midlet     = midlet;
        
        // Built once and reused for every failed check; the 1000 ms timeout lets it close itself.
        errorAlert = new Alert("Global Scorecard");
        errorAlert.setString("Please enter mandatory fields marked with '*'.");
        errorAlert.setType(AlertType.ERROR);
        errorAlert.setTimeout(1000);
        
        // The two labels with an asterisk are the only fields the OK handler checks, and the nick
        // is limited to 10 characters.
        nickField   =  new TextField("* Enter your nick:","",10, TextField.ANY);
        emailField =new TextField("Enter your e-mail address:","",50,TextField.EMAILADDR);
        countryField   =  new TextField("* Enter your Country:","",50,TextField.ANY);
        
        
        okCommand  = new Command("OK",Command.OK, 1);
        cancelCommand  = new Command("Cancel",Command.CANCEL, 2);
        privacyCommand = new Command("Privacy",Command.OK, 3);
        
        append(nickField);
        append(emailField);
         append(countryField);
       
        
        addCommand(okCommand);
        addCommand(cancelCommand);
        addCommand(privacyCommand);
        setCommandListener(this);
        
        
        
    }
    
    public void commandAction(Command c,Displayable d){
        if (c == okCommand) {
            // The e-mail is not checked, so an empty address is sent as an empty parameter.
            if (!nickField.getString().equals("")  &&  !countryField.getString().equals("") ) {
                midlet.nick = nickField.getString();
                midlet.email	 = emailField.getString();
                midlet.country = countryField.getString();
               
                submitThread = new Thread(this);
                submitThread.start();
                // Removing OK once the thread starts keeps a second press from starting another
                // submission while one is running.
                removeCommand(okCommand);
            } else {
                // The two-argument setCurrent shows the alert and then returns to this form when
                // it closes.
                ChampionshipTrophy2013_360_640_TS.display.setCurrent(errorAlert,this);
            }
        } else if (c == cancelCommand) {
            okCommand       = null;
            cancelCommand   = null;
            privacyCommand  = null;
            nickField       = null;
            emailField = null;
            countryField  = null;
            
            ChampionshipScreen.screenState = 2;
            ChampionshipScreen.subState = 0;
            ChampionshipScreen.menuSelect = 0;
            MainCanvas.careerState = 2;
            MainCanvas.nextState = 0;
            ChampionshipTrophy2013_360_640_TS.display.setCurrent(ChampionshipTrophy2013_360_640_TS.mainCanvas);
            ChampionshipScreen.transitionState = 1;
        }else if(c == privacyCommand){
            
            try {
                // Asks the device to open the policy address; any failure is ignored and this form
                // stays showing.
                midlet.platformRequest("http://www.publisher.example/games/Privacy_Policy.txt");
            } catch (Exception ex) {	}
        }
    }
    
    /**
     * Percent-encodes the UTF-8 bytes of value, keeping only letters, digits and "-_.~" as they
     * are; for example a space becomes "%20" and "é" (bytes C3 A9) becomes "%C3%A9".
     */
    private static String encodeParam(String value) throws java.io.UnsupportedEncodingException {
        byte[] bytes = value.getBytes("UTF-8");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns the signed byte into 0 to 255, so b >> 4 below is a valid
            // hex digit index; for 0x20 it gives 2 and b & 0x0F gives 0, producing "%20".
            int b = bytes[i] & 0xFF;
            if ((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9')
                    || b == '-' || b == '_' || b == '.' || b == '~') {
                sb.append((char) b);
            } else {
                sb.append('%');
                sb.append("0123456789ABCDEF".charAt(b >> 4));
                sb.append("0123456789ABCDEF".charAt(b & 0x0F));
            }
        }
        return sb.toString();
    }
    
    public void run(){
        try{
            System.out.println(size());
            while(size() > 0)	delete(size()-1);
            append("\nsubmitting your score...");
            append(
                    "\nNick " +   nickField.getString()  +
                    "\nScore " + MainCanvas.savedScore	   +
                     
                   "\ne-mail Address " + emailField.getString()  +
                      "\nCountry " + countryField.getString()	  +
                       
                    "\n");
            String url       =  "http://www.scoreboard.example/hof/submitscore.asp?game=ChampionshipTrophy2013"
            
                              + "&name="+ encodeParam(midlet.nick.replace(' ','_'))

                              + "&score="                + MainCanvas.savedScore
                             
                              + "&series="               + 160

                              + "&email="                    + encodeParam(midlet.email)
                              + "&country="              + encodeParam(midlet.country);
                              
            connection  = (HttpConnection)Connector.open(url);
            
            System.out.println("Connection accepted "+ url);
            
            // Querying the length moves the HttpConnection out of setup, so the request is sent
            // and the response headers are read. The body is never read. A status other than OK
            // is a failed submission.
            connection.getLength();
            // Any status other than 200 is thrown as an IOException and so takes the same failure
            // path as a network error.
            if (connection.getResponseCode() != HttpConnection.HTTP_OK)
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            
            while(size()>0)	delete(size()-1);
            
            removeCommand(okCommand);
            
            
            okCommand       = null;
            cancelCommand   = null;
            nickField       = null;
            emailField = null;
            countryField  = null;
              
            ChampionshipScreen.screenState = 2;
            ChampionshipScreen.subState = 0;
            ChampionshipScreen.menuSelect = 0;
            MainCanvas.careerState = 2;
            MainCanvas.nextState = 0;
            ChampionshipTrophy2013_360_640_TS.display.setCurrent(ChampionshipTrophy2013_360_640_TS.mainCanvas);
            ChampionshipScreen.transitionState = 1;
            
        }catch(Exception ex){
            // The failure message replaces the form content and the form stays current, with
            // Cancel still available to leave it.
            System.out.println("Exception caught "+ex);
            ex.printStackTrace();
            while(size()>=1)	delete(size()-1);
            append("Connection Failed\n");
            
        }finally{
            // Runs on success and failure alike, so the connection opened above is always closed
            // once it exists.
            if(connection != null){
                try {
                    connection.close();
                } catch (Exception ex) {	}
            }
        }
        
        
    }
    
    
    
}
