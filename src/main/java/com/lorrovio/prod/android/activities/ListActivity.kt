/*
 * Shows one page of a contact list at a time, fetched from the API by list id and page number,
 * with previous and next buttons to page through it. The list name, id and total count come from
 * intent extras in onCreate. The first onResume builds the header and buttons and starts the first
 * load. Each load clears the rows, disables both paging buttons and shows the loading state until
 * the observer either fills the page with contact rows or leaves it empty on error.
 */
package com.lorrovio.prod.android.activities

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.lorrovio.labs.api.Api
import com.lorrovio.labs.api.ContactFull
import com.lorrovio.labs.common.base.BaseObserver
import com.lorrovio.prod.android.R
import com.lorrovio.prod.android.base.BaseActivity
import com.lorrovio.prod.android.base.truncate
import com.lorrovio.prod.android.databinding.ListActivityBinding

import kotlin.math.ceil

class ListActivity : BaseActivity()
{
    private var binding: ListActivityBinding? = null
    /**
     * Set on the first onResume so build and load run only once per activity instance, not on
     * every return to it.
     */
    private var hasLoaded = false
    private var totalContacts = 0
    /**
     * Derived in build from totalContacts and maxPerPage, e.g. 250 contacts at 100 per page gives
     * ceil(2.5) = 3.
     */
    private var totalPages = 0
    private var listId = ""
    private var listName = "Default List Name"
    /**
     * Holds the last page received, sorted by email.
     */
    var contactList = emptyArray<ContactFull>()
    private var currentPage = 1
    private var maxPerPage = 100

    private val titleMaxChars = 30

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Runs before anything else reads the extras, so listName, listId and totalContacts are
        // set by the time onResume calls build.
        processIntent()

        val root = layoutInflater.inflate(R.layout.activity_list, null)
        binding = DataBindingUtil.bind(root)

        setContentView(root)

        // The loading state shows from the start and is cleared only when the first request
        // returns.
        binding?.isLoading = true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_right)
        finish()
    }

    override fun onResume() {
        super.onResume()

        if (!hasLoaded) {
            build()
            load()

            hasLoaded = true
        }
    }

    private fun build()
    {
        var truncatedListName = listName

        // Names longer than 30 characters are cut and get "..." appended.
        if (listName.length > titleMaxChars)
        {
            truncatedListName = String.format("%s...", listName.truncate(titleMaxChars))
        }

        binding?.listTitle?.text = truncatedListName

        binding?.closeButton?.setOnClickListener {
            onBackPressed()
        }

        binding?.previousButton?.setOnClickListener {
            previous()
        }

        binding?.nextButton?.setOnClickListener {
            next()
        }

        //Build the text based on the intent extra
        totalPages = ceil(totalContacts / maxPerPage.toDouble()).toInt()

        // Singular only when the count is exactly 1, so 0 gives "0 contacts".
        binding?.title?.text = String.format("%s " + (if (totalContacts == 1) "contact" else "contacts"), totalContacts)
        // Shows only the page number here; the success callback in load replaces it with "Page
        // n/total".
        binding?.currentPage = String.format("Page %s", currentPage)
        binding?.scroll?.scrollBarFadeDuration = 1

        startUIProcess()
    }

    private fun processIntent()
    {
        listName = intent.getStringExtra("listName") ?: "Default List Name"
        listId = intent.getStringExtra("listId") ?: ""
        totalContacts = intent.getIntExtra("totalContacts", 0)
    }

    private fun startUIProcess()
    {
        // With at most one page there is nothing to page through.
        if (totalContacts <= maxPerPage) {
            //Hide other bottom panel
            binding?.bottomBar?.visibility = View.GONE
        }
    }

    private fun previous()
    {
        // Page 1 is the floor; pressing previous there sends no request.
        if (currentPage > 1)
        {
            currentPage--

            load()
        }
    }

    private fun next()
    {
        // There is no upper bound here; the next button is enabled only while hasNext says more
        // contacts remain.
        currentPage++

        load()
    }

    private fun load()
    {
        // Both buttons stay disabled while a request is in flight, so repeated taps cannot start
        // overlapping page changes.
        binding?.hasPrevious = false
        binding?.hasNext = false
        binding?.isLoading = true

        binding?.content?.removeAllViews()

        Api.lists.v2.getContactsForList(listId, currentPage, object: BaseObserver<Array<ContactFull>>()
        {
            override fun onNext(next: Array<ContactFull>)
            {
                // Cleared again so the response replaces any rows already present.
                binding?.content?.removeAllViews()

                contactList = next.sortedBy { it.email }.toTypedArray()

                for (contact in contactList)
                {
                    val contactView = layoutInflater.inflate(R.layout.item_list_activity_contact, null)
                    var fname = contact.firstName + " "
                    var lname = contact.lastName

                    fname = if (fname == "null") "" else fname
                    lname = if (lname == "null") "" else lname

                    val name = String.format("%s%s", fname, lname)

                    if (name.isNotEmpty() && name != "null" && name != "null null")
                    {
                        contactView.findViewById<TextView>(R.id.name).text = name
                    } else {
                        contactView.findViewById<TextView>(R.id.name)?.visibility = View.GONE
                    }

                    contactView.findViewById<TextView>(R.id.email).text = contact.email

                    binding?.content?.addView(contactView)
                }

                binding?.isLoading = false
                binding?.currentPage = "Page " + currentPage + "/" + totalPages

                binding?.hasPrevious = currentPage > 1
                // More pages exist when the total exceeds the contacts covered so far, e.g. with
                // 250 contacts page 2 gives 250 > 200, true, and page 3 gives 250 > 300, false.
                binding?.hasNext = totalContacts > currentPage * maxPerPage
            }

            override fun onError(error: Throwable)
            {
                // On error the page is left empty and the paging buttons stay disabled as set at
                // the start of load.
                binding?.content?.removeAllViews()

                binding?.isLoading = false
            }
        })
    }
}
