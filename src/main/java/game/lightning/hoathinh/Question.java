package game.lightning.hoathinh;

/**
 * One quiz record as DiacriticConverter.loadRecords reads it. correctAnswer is 1 to 4 for options A
 * to D; shown marks a question already put on screen, so pickQuestion passes it over.
 */
public class Question {
    String text, optionA, optionB, optionC, optionD, explanation;
    int correctAnswer;
    boolean shown;
}
