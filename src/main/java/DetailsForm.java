/*
 * Builds a name-entry form and shows it straight from the constructor, so creating the object is
 * what puts it on screen. The HighScores instance passed in is shared with the caller: OK writes
 * the typed name into it, adds the entry, then uses its nextAction to pick the next screen by
 * setting ChampionshipScreen and MainCanvas static state before handing the display back to the
 * main canvas.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * Asks for a name and records MainCanvas.savedScore in HighScores under it.
 */
class DetailsForm implements CommandListener {
    
    Form detailsForm;
    TextField nameField;
    Command okCommand;
    Command cancelCommand;
    
    private final HighScores table;
    
    public DetailsForm(HighScores table) {
        this.table = table;
        okCommand = new Command("OK", Command.SCREEN, 1);
        cancelCommand = new Command("Cancel", Command.BACK, 1);
        
        ChampionshipScreen.transitionState = 1;
        detailsForm = new Form("Details");
        nameField = new TextField("Name:", "", 30, TextField.ANY);
        // The form is made current before its field and commands are added, so it is filled in
        // while already showing.
        ChampionshipTrophy2013_360_640_TS.display.setCurrent(detailsForm);
        detailsForm.append(nameField);
        detailsForm.addCommand(okCommand);
        detailsForm.addCommand(cancelCommand);
        detailsForm.setCommandListener(this);
    }
    
    public void commandAction(Command c,Displayable d){
        if (c == okCommand) {
            try {
                table.name = nameField.getString();
                // A blank name becomes "-", so the stored entry never has an empty name.
                if (table.name.equals("")) {
                    table.name = "-";
                }
                System.out.println(table.name + "//" + table.score);
                // The stored score comes from MainCanvas.savedScore, not from table.score printed
                // just above.
                HighScores.addEntry(table.name, MainCanvas.savedScore);
                System.out.println("MainCanvas.gamePoints3333333333  " + MainCanvas.savedScore);
                // A nextAction of 1 goes to screen 5 and shows the table, and 2 returns to the
                // menu. Any other value records the score but leaves this form showing. Exceptions
                // are swallowed, which also leaves the form showing.
                if (table.nextAction == 1) {
                    ChampionshipScreen.transitionState = 1;
                    ChampionshipScreen.screenState = 5;
                    HighScores.showTable();
                    nameField = null;
                    ChampionshipTrophy2013_360_640_TS.display.setCurrent(ChampionshipTrophy2013_360_640_TS.mainCanvas);
                } else if (table.nextAction == 2) {
                    // Resets the menu to its first entry and both state machines exactly as the
                    // Cancel path of GlobalScoreScreen does.
                    ChampionshipScreen.screenState = 2;
                    ChampionshipScreen.subState = 0;
                    ChampionshipScreen.menuSelect = 0;
                    MainCanvas.careerState = 2;
                    MainCanvas.nextState = 0;
                    nameField = null;
                    ChampionshipTrophy2013_360_640_TS.display.setCurrent(ChampionshipTrophy2013_360_640_TS.mainCanvas);
                    ChampionshipScreen.transitionState = 1;
                }
            } catch (Exception e) {
            }
            
        } else if (c == cancelCommand) {
            // Cancel never calls addEntry, so nothing is saved; it goes to screen 5 like
            // nextAction 1 but without calling showTable.
            ChampionshipScreen.transitionState = 1;
            ChampionshipScreen.screenState = 5;
            nameField = null;
            ChampionshipTrophy2013_360_640_TS.display.setCurrent(ChampionshipTrophy2013_360_640_TS.mainCanvas);
            
        }
        
    }
}
