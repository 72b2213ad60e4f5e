package com.branotro.domain.dto;

/**
 * A question and its answer, in the language they were asked for.
 */
public class Faq
{
    private int faqId;
    private String question;
    private String answer;

    public int getFaqId()
    {
        return faqId;
    }

    public void setFaqId(int faqId)
    {
        this.faqId = faqId;
    }

    public String getQuestion()
    {
        return question;
    }

    public void setQuestion(String question)
    {
        this.question = question;
    }

    public String getAnswer()
    {
        return answer;
    }

    public void setAnswer(String answer)
    {
        this.answer = answer;
    }
}
