/*
 * Shows a form with one name field and, on OK, records the name with MainCanvas.savedScore in
 * HighScores, then returns to the main canvas; the owner's nextAction picks whether the high-score
 * table or the career menu state follows. Cancel returns to the canvas without recording anything.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

final class NameEntryForm implements CommandListener {
  private Form form;
  private TextField nameField;
  private Command okCommand;
  private Command cancelCommand;
  /**
   * HighScores instance whose name, score and nextAction fields the form reads and writes.
   */
  private final HighScores owner;

  /**
   * The name field accepts any text up to 30 characters.
   */
  public NameEntryForm(HighScores owner) {
    this.owner = owner;
    this.okCommand = new Command("OK", Command.SCREEN, 1);
    this.cancelCommand = new Command("Cancel", Command.BACK, 1);
    ChampionshipScreen.transitionState = 1;
    this.form = new Form("Details");
    this.nameField = new TextField("Name:", "", 30, TextField.ANY);
    ChampionshipTrophy2013_360_640_TS.display.setCurrent(this.form);
    this.form.append(this.nameField);
    this.form.addCommand(this.okCommand);
    this.form.addCommand(this.cancelCommand);
    // Both commands reach commandAction through this registration.
    this.form.setCommandListener(this);
  }

  public final void commandAction(Command command, Displayable displayable) {
    if (command == this.okCommand) {
      // Any exception in this block is swallowed, so the steps after it are skipped without
      // notice.
      try {
        this.owner.name = this.nameField.getString();
        // An empty name is stored as "-" so the entry is never blank.
        if (this.owner.name.equals("")) {
          this.owner.name = "-";
        }

        System.out.println((new StringBuffer()).append(this.owner.name)
          .append("//").append(this.owner.score).toString());
        // The entry gets MainCanvas.savedScore, not the owner's score printed just above.
        HighScores.addEntry(this.owner.name, MainCanvas.savedScore);
        System.out.println(
          (new StringBuffer()).append("MainCanvas.gamePoints3333333333  ")
            .append(MainCanvas.savedScore).toString());
        // nextAction 1 shows the table with screenState 5, 2 resets the menu and career states;
        // any other value records the entry but leaves the form on screen.
        if (this.owner.nextAction == 1) {
          ChampionshipScreen.transitionState = 1;
          // The table is prepared before the canvas is made current again.
          HighScores.showTable();
          this.nameField = null;
          ChampionshipScreen.screenState = 5;
          ChampionshipTrophy2013_360_640_TS.display
            .setCurrent(ChampionshipTrophy2013_360_640_TS.mainCanvas);
        } else if (this.owner.nextAction == 2) {
          // Sets the screen to state 2 with sub-state and menu selection back to 0, and the career
          // to state 2 with next state 0, before the canvas returns.
          ChampionshipScreen.screenState = 2;
          ChampionshipScreen.subState = 0;
          ChampionshipScreen.menuSelect = 0;
          MainCanvas.careerState = 2;
          MainCanvas.nextState = 0;
          this.nameField = null;
          ChampionshipTrophy2013_360_640_TS.display
            .setCurrent(ChampionshipTrophy2013_360_640_TS.mainCanvas);
          ChampionshipScreen.transitionState = 1;
        }
      } catch (Exception e) {
      }
    } else if (command == this.cancelCommand) {
      // Cancel skips HighScores entirely, sets the same screenState 5 as nextAction 1, and shows
      // the canvas without calling showTable.
      ChampionshipScreen.transitionState = 1;
      ChampionshipScreen.screenState = 5;
      ChampionshipTrophy2013_360_640_TS.display
        .setCurrent(ChampionshipTrophy2013_360_640_TS.mainCanvas);
    }

  }
}
