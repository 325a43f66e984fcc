import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * Asks for a name and records GameAssets.score in HighScoreTable under it.
 */
class DetailsForm implements CommandListener {
    
    Form detailsForm;
    TextField nameField;
    Command okCommand;
    Command cancelCommand;
    
    private final HighScoreTable table;
    
    public DetailsForm(HighScoreTable table) {
        this.table = table;
        okCommand = new Command("OK", Command.SCREEN, 1);
        cancelCommand = new Command("Cancel", Command.BACK, 1);
        
        GameScreen.animState = 1;
        detailsForm = new Form("Details");
        nameField = new TextField("Name:", "", 30, TextField.ANY);
        ChampionshipTrophy2013_N40_128_160.display.setCurrent(detailsForm);
        detailsForm.append(nameField);
        detailsForm.addCommand(okCommand);
        detailsForm.addCommand(cancelCommand);
        detailsForm.setCommandListener(this);
    }
    
    public void commandAction(Command c,Displayable d){
        if (c == okCommand) {
            try {
                table.playerName = nameField.getString();
                // An empty name is stored as "-".
                if (table.playerName.equals("")) {
                    table.playerName = "-";
                }
                System.out.println(table.playerName + "//" + table.source);
                HighScoreTable.record(table.playerName, GameAssets.score);
                System.out.println("MainCanvas.gamePoints3333333333  " + GameAssets.score);
                // A nextAction of 1 goes to screen 5 and clears the table, and 2 returns to the
                // menu. Any other value records the score but leaves this form showing. Exceptions
                // are swallowed, which also leaves the form showing.
                if (table.nextAction == 1) {
                    GameScreen.animState = 1;
                    GameScreen.screenId = 5;
                    HighScoreTable.clear();
                    nameField = null;
                    ChampionshipTrophy2013_N40_128_160.display.setCurrent(ChampionshipTrophy2013_N40_128_160.game);
                } else if (table.nextAction == 2) {
                    GameScreen.screenId = 2;
                    GameScreen.subScreenId = 0;
                    GameScreen.selectedIndex = 0;
                    GameAssets.state = 2;
                    GameAssets.ready = 0;
                    nameField = null;
                    ChampionshipTrophy2013_N40_128_160.display.setCurrent(ChampionshipTrophy2013_N40_128_160.game);
                    GameScreen.animState = 1;
                }
            } catch (Exception e) {
            }
            
        } else if (c == cancelCommand) {
            // Cancel records nothing.
            GameScreen.animState = 1;
            GameScreen.screenId = 5;
            nameField = null;
            ChampionshipTrophy2013_N40_128_160.display.setCurrent(ChampionshipTrophy2013_N40_128_160.game);
            
        }
        
    }
}
